/*
 * Defines a one-method contract for handing a string result back to a caller.
 */
package com.umeng.commonsdk.yjqxjmv;

/**
 * Callback that receives one string result through onResult.
 */
public interface StringCallback {
    public void onResult(String result);
}
