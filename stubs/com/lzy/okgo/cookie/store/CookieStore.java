// Stand-in for OkGo's cookie store type, which is not served: cookies kept by host and name.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public abstract class CookieStore {
    public void saveCookie(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            save(url.host(), cookie.name(), cookie.toString());
        }
    }

    /** The live cookies stored for the url's host that match the url. */
    public List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String text : load(url.host())) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    protected abstract void save(String host, String name, String cookie);

    protected abstract List<String> load(String host);
}
