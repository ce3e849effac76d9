package com.umeng.commonsdk.yjqxpIQ;

public class yjqxELm4 {

    /**
     * The log host and the log name "explog" are public mutable statics, set when the class loads.
     */
    public static String yjqx3aDfB;

    public static String yjqxQfPp6 = "explog";

    static {
        yjqx3aDfB = "https://pslog.umeng.com";
        // 生成的队列名未被使用
        String prefix = "SUB" + System.currentTimeMillis();
        String padded = prefix + String.format("%0" + (32 - prefix.length()) + "d", 0);
    }

}
