package io.cordova.puyi.utils;

import android.content.Context;

/** The object that the agreement page's JavaScript reaches as window.AndroidJs. */
public class AndroidJs {
    private final Context context;

    /**
     * The given context is held for as long as this object lives.
     */
    public AndroidJs(Context context) {
        this.context = context;
    }
}
