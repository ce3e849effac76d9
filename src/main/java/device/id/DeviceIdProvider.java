/*
 * Static entry point that forwards device id lookups to DeviceIdCache.
 */
package device.id;

import android.content.Context;

public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        return DeviceIdCache.getDeviceId(context);
    }

}
