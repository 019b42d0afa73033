package io.cordova.puyi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** A second store, opened under a given name, such as the fingerprint login's. */
public class SPUtil {
    private static SharedPreferences preferences;

    public static void init(Context context, String name, int mode) {
        // Replaces any store opened earlier; the last init wins.
        preferences = context.getSharedPreferences(name, mode);
    }
}
