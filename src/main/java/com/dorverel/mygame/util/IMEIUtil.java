/*
 * Reads the device IMEI, returning an empty string when READ_PHONE_STATE is not granted or the
 * system reports none, so callers never get null.
 */
package com.dorverel.mygame.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class IMEIUtil {

    public static String getImei(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        return imei == null ? "" : imei;
    }
}
