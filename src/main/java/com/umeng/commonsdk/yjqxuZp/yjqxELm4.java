/*
 * Lazily builds one shared instance from the application context and hands out its single yjqxl6hG
 * to every caller.
 */
package com.umeng.commonsdk.yjqxuZp;

import android.content.Context;

public class yjqxELm4 {
    private yjqxl6hG yjqx3aDfB;
    private static yjqxELm4 yjqxQfPp6;
    
    private yjqxELm4(Context context){
        yjqx3aDfB = new yjqxl6hG(context);
    }
    /**
     * Synchronized so concurrent first calls create only one instance; the context passed on later
     * calls is ignored.
     */
    public static synchronized yjqxELm4 yjqx3aDfB(Context context) {
        if (yjqxQfPp6 == null) {
            yjqxQfPp6 = new yjqxELm4(context.getApplicationContext());
        }
        return yjqxQfPp6;
    }

    public yjqxl6hG yjqxQfPp6(){
        return yjqx3aDfB;
    }


}
