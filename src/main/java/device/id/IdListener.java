/*
 * Listener type registered through DeviceIdCache.addListener; it declares no methods.
 */
package device.id;

public interface IdListener {
}
