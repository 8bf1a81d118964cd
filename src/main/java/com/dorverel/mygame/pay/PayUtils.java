/*
 * Holds the last WeChat pay result as shared mutable state, set by WXEntryActivity.onResp.
 */
package com.dorverel.mygame.pay;

public class PayUtils {
    /** WeChat's pay answer (0 paid, -1 failed, -2 cancelled); -10 while no answer waits. */
    public static int ERR_CODE = -10;
}
