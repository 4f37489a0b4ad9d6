/*
 * Holds one shared instance over the SQLite file city.db, which has a single table of id,
 * parent_id and name. init must run before queryChildList or insert, because both use helper. All
 * three methods are synchronized on the instance, so reads and batch writes from different threads
 * take turns. insert replaces rows with the same id, so storing the same children twice leaves one
 * copy of each.
 */
package com.norleria.apartmentapplication.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norleria.apartmentapplication.mvp.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The local city database: the regions fetched from the server, stored by parent id so that a
 * region's children are asked for only once. init() opens (and on first use creates) it.
 */
public class CityDbManager {
    private static final String DB_NAME = "city.db";
    private static final String TABLE = "city";
    private static final CityDbManager instance = new CityDbManager();
    /**
     * Null until the first init call; the other methods depend on it being set.
     */
    private SQLiteOpenHelper helper;

    public static CityDbManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // Repeated init calls return here and keep the first helper.
        if (helper != null) {
            return;
        }
        // Built on the application context rather than the passed one. Version 1 with an empty
        // onUpgrade means the schema never changes after the table is first created.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // id is the primary key, which lets CONFLICT_REPLACE in insert overwrite a city
                // stored before.
                db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, parent_id TEXT, name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the database right away runs onCreate on first use, instead of on the first
        // query.
        helper.getWritableDatabase();
    }

    /** The stored children of parentId; empty when none are stored. */
    public synchronized List<CityBean> queryChildList(String parentId) {
        List<CityBean> list = new ArrayList<>();
        // A null parentId becomes the text "null" through String.valueOf and matches only rows
        // stored with that text.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "parent_id", "name"},
                "parent_id = ?", new String[]{String.valueOf(parentId)}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                CityBean bean = new CityBean();
                // Column indexes 0 to 2 follow the order of the projection array above.
                bean.setId(cursor.getString(0));
                bean.setParentId(cursor.getString(1));
                bean.setName(cursor.getString(2));
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public synchronized void insert(List<CityBean> cityBeans) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction for the whole list: either every row is written, or none is when an
        // exception skips setTransactionSuccessful.
        db.beginTransaction();
        try {
            for (CityBean bean : cityBeans) {
                ContentValues values = new ContentValues();
                values.put("id", bean.getId());
                values.put("parent_id", bean.getParentId());
                values.put("name", bean.getName());
                // Replaces any row with the same id, so fetching a region again updates its
                // children instead of failing on the key.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
