package com.umeng.commonsdk.yjqxjmv;

/**
 * Callback that receives one string result through yjqx3aDfB.
 */
public interface yjqxRAm4 {
    public void yjqx3aDfB(String result);
}
