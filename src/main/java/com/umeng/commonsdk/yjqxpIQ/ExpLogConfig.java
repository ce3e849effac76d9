/*
 * Two public static, reassignable strings hold settings: a host URL assigned at class load, and a
 * log name.
 */
package com.umeng.commonsdk.yjqxpIQ;

public class ExpLogConfig {

    public static String host;

    public static String logName = "explog";

    static {
        host = "https://pslog.umeng.com";
    }

}
