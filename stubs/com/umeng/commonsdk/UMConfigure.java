// Stand-in for the Umeng common SDK, which is not served: it keeps what it is given and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static volatile String appKey;
    public static volatile String channel;
    private static volatile boolean logEnabled;

    /**
     * Ignores deviceType and pushSecret, which Umeng uses.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }
}
