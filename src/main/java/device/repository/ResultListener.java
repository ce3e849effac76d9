/*
 * Callback receiving a request's outcome as an integer code plus message.
 */
package device.repository;

/**
 * 请求结果监听器
 */
public interface ResultListener {
    void onResult(int code, String message);
}
