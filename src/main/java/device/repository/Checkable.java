/*
 * Single-method contract reporting whether something is allowed, as a boolean.
 */
package device.repository;

public interface Checkable {
    boolean isAllowed();
}
