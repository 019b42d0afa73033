/*
 * Returns true only when the "showys" preference is exactly "1"; absent or empty means false.
 */
package io.cordova.puyi.globle;

import android.content.Context;

import io.cordova.puyi.utils.SPUtils;

public class SpDataUtils {
    public static boolean hasAgreed(Context context) {
        return ((String) SPUtils.get(context, "showys", "")).equals("1");
    }
}
