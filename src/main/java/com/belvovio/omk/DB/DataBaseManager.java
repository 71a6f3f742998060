/*
 * Local SQLite store with a single table, reached only through the lazily created singleton
 * because the constructor is private. Rows go in through update, which upserts on cityId, and come
 * out through queryByWhere, which maps each row back into a HistoryCity. Both methods act only on
 * HistoryCity: for other types update does nothing and queryByWhere returns an empty list.
 */
package com.belvovio.omk.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local SQLite database; it holds the city picker's history (HistoryCity).
 */
public class DataBaseManager extends SQLiteOpenHelper {

    /**
     * Also used by onCreate, queryByWhere and update, so the three always address the same table.
     */
    private static final String TABLE = "HistoryCity";
    private static DataBaseManager instance;

    private DataBaseManager(Context context) {
        // Version 1; onUpgrade is empty, so raising this number calls it without changing the
        // schema.
        super(context, "omk.db", null, 1);
    }

    public static synchronized DataBaseManager getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the singleton from pinning the activity that
            // first asked for it.
            instance = new DataBaseManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cityId is the primary key, which is what lets update's CONFLICT_REPLACE overwrite an
        // existing city instead of adding a duplicate row.
        db.execSQL("CREATE TABLE " + TABLE + " (cityId TEXT PRIMARY KEY, name TEXT, createTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * All rows of the class's table, newest first by the given column ("name", "cityId" or "createTime").
     */
    public <T> List<T> queryByWhere(Class<T> cls, String orderBy) {
        List<T> list = new ArrayList<>();
        if (cls != HistoryCity.class) {
            return list;
        }
        // Only these known column names reach the ORDER BY text; anything else, including null,
        // falls back to createTime, e.g. "score" sorts by createTime DESC.
        String order = "name".equals(orderBy) || "cityId".equals(orderBy) ? orderBy : "createTime";
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, order + " DESC");
        try {
            while (c.moveToNext()) {
                HistoryCity city = new HistoryCity();
                city.setCityId(c.getString(c.getColumnIndexOrThrow("cityId")));
                city.setName(c.getString(c.getColumnIndexOrThrow("name")));
                city.setCreateTime(c.getLong(c.getColumnIndexOrThrow("createTime")));
                list.add(cls.cast(city));
            }
        } finally {
            // Closed in finally so the cursor is released even when a column lookup throws.
            c.close();
        }
        return list;
    }

    /**
     * Inserts the row, or replaces the one with the same key.
     */
    public void update(Object o) {
        if (o instanceof HistoryCity) {
            HistoryCity city = (HistoryCity) o;
            ContentValues values = new ContentValues();
            values.put("cityId", city.getCityId());
            values.put("name", city.getName());
            values.put("createTime", city.getCreateTime());
            // Picking a city with an existing cityId replaces its row, so its new createTime moves
            // it to the top of the default createTime-descending order.
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
