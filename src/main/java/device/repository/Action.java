/*
 * Callback type with a single no-argument, no-result method, invoke.
 */
package device.repository;

public interface Action {
    void invoke();
}
