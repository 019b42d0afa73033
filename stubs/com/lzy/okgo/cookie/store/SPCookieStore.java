// Stand-in for OkGo's SharedPreferences cookie store, which is not served.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps each cookie string in SharedPreferences under a host|name key; loading scans every entry
 * for that host prefix.
 */
public class SPCookieStore extends CookieStore {
    private final SharedPreferences preferences;

    public SPCookieStore(Context context) {
        preferences = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    @Override
    protected void save(String host, String name, String cookie) {
        preferences.edit().putString(host + "|" + name, cookie).apply();
    }

    @Override
    protected List<String> load(String host) {
        List<String> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(host + "|")) {
                cookies.add((String) entry.getValue());
            }
        }
        return cookies;
    }
}
