/*
 * Keeps every value as a string in one private file, share_data. put converts with String.valueOf,
 * so putting 1 stores "1", and get returns that String or the given default.
 */
package io.cordova.puyi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings store: one SharedPreferences file of string values. */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        preferences(context).edit().putString(key, String.valueOf(object)).apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // The default must be a String or null, since it is cast to String.
        return preferences(context).getString(key, (String) defaultObject);
    }

    /** Logout: forgets everything stored, consent included. */
    public static void clear(Context context) {
        // apply writes to disk in the background, but the in-memory values are cleared at once, so
        // a following get already finds nothing.
        preferences(context).edit().clear().apply();
    }
}
