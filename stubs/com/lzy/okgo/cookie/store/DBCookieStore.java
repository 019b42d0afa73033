// Stand-in for OkGo's SQLite cookie store, which is not served.
package com.lzy.okgo.cookie.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps cookie strings in a SQLite table keyed by host and name, so saving a cookie with an
 * existing host and name replaces the earlier row.
 */
public class DBCookieStore extends CookieStore {
    private final SQLiteDatabase db;

    public DBCookieStore(Context context) {
        db = context.openOrCreateDatabase("okgo_cookie.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS cookie (host TEXT, name TEXT, cookie TEXT, PRIMARY KEY (host, name))");
    }

    @Override
    protected void save(String host, String name, String cookie) {
        ContentValues values = new ContentValues();
        values.put("host", host);
        values.put("name", name);
        values.put("cookie", cookie);
        db.insertWithOnConflict("cookie", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected List<String> load(String host) {
        List<String> cookies = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT cookie FROM cookie WHERE host = ?", new String[]{host})) {
            while (cursor.moveToNext()) {
                cookies.add(cursor.getString(0));
            }
        }
        return cookies;
    }
}
