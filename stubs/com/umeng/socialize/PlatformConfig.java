// Stand-in for the Umeng share SDK, which is not served: it keeps each platform's keys and sends nothing.
package com.umeng.socialize;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformConfig {
    public static final Map<String, String[]> keys = new ConcurrentHashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        keys.put("weixin", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        keys.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setQQZone(String appId, String appKey) {
        keys.put("qq", new String[]{appId, appKey});
    }
}
