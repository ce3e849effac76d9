/*
 * Configuration passed into the SDK, created from a Builder: the Builder constructor takes all
 * nine values and build copies them field by field into a new SdkConfig. Most fields are
 * package-private; enabled and extra are public.
 */
package device.repository;

/**
 * 对外接口配置参数
 */
public class SdkConfig {

    String appKey;
    String appSecret;
    String serverUrl;
    String channel;
    String version;
    String deviceId;
    boolean debugMode;
    public boolean enabled = false;

    public static class Extra {
        /**
         * Both default to empty strings rather than null.
         */
        public String key = "";
        public String value = "";
    }

    public Extra extra = new Extra();

    SdkConfig(Builder builder) {
        appKey = builder.appKey;
        appSecret = builder.appSecret;
        serverUrl = builder.serverUrl;
        channel = builder.channel;
        version = builder.version;
        deviceId = builder.deviceId;
        debugMode = builder.debugMode;
        enabled = builder.enabled;
        // This assigns the builder's reference, replacing the default Extra, so a null extra
        // passed to the Builder leaves this field null and the config shares one Extra object with
        // the builder.
        extra = builder.extra;
    }

    public static class Builder {
        String appKey;
        String appSecret;
        String serverUrl;
        String channel;
        String version;
        String deviceId;
        boolean debugMode;
        boolean enabled;
        Extra extra;

        public Builder(String appKey,
                       String appSecret,
                       String serverUrl,
                       String channel,
                       String version,
                       String deviceId,
                       boolean debugMode,
                       boolean enabled,
                       Extra extra) {
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.serverUrl = serverUrl;
            this.channel = channel;
            this.version = version;
            this.deviceId = deviceId;
            this.debugMode = debugMode;
            this.enabled = enabled;
            this.extra = extra;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
