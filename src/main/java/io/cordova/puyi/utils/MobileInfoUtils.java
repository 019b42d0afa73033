package io.cordova.puyi.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class MobileInfoUtils {
    /** The device's IMEI, or "" when the system has none or refuses to tell it. */
    public static String getIMEI(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
