/*
 * Contract with two separate boolean queries: availability and enabled state.
 */
package device.repository;

public interface FeatureSwitch {
    boolean isAvailable();

    boolean isEnabled();
}
