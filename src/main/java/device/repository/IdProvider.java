/*
 * Contract supplying one identifier string through its only method, getId.
 */
package device.repository;

/**
 * id提供器
 */
public interface IdProvider {
    String getId();
}
