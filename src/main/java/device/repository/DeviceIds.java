/*
 * Reads the channel qid and the device udi from PrefsHelper's static store. getUdi creates a
 * random UUID the first time it finds no value and stores it. From then on, every call returns
 * that same text, including calls through the udi and getUDI aliases, until the stored value is
 * cleared.
 */
package device.repository;

import java.util.UUID;

/**
 * The device's ids as PrefsHelper stores them: the channel qid, and the udi made once per
 * install. PrefsHelper must be set up (DeviceRepository.init) first.
 */
public class DeviceIds {

    private static final String SP_KEY_CHANNEL_Q_ID = "CHANNEL_QID";
    private static final String SP_KEY_UNIQUE_DEVICE_ID = "UNIQUE_DEVICE_ID";

    public static String getQid() {
        return PrefsHelper.getString(SP_KEY_CHANNEL_Q_ID);
    }

    /**
     * Synchronized on the class, so concurrent calls run the empty check and the store one at a
     * time.
     */
    public static synchronized String getUdi() {
        String udi = PrefsHelper.getString(SP_KEY_UNIQUE_DEVICE_ID);
        if (udi.isEmpty()) {
            udi = UUID.randomUUID().toString();
            PrefsHelper.putString(SP_KEY_UNIQUE_DEVICE_ID, udi);
        }
        return udi;
    }

    public static String getUDI() {
        return getUdi();
    }

    /** The stored channel qid; with none stored it throws, and YjqxConstants.loadQid falls back. */
    public static String qid() {
        String qid = getQid();
        if (qid.isEmpty()) {
            throw new IllegalStateException("no qid stored");
        }
        return qid;
    }

    public static String udi() {
        return getUdi();
    }

    public static String getAppId() {
        return PrefsHelper.appId;
    }
}
