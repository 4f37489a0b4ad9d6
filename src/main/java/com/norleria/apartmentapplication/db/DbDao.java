/*
 * Keeps search keywords in search_history.db, in one table with an autoincrement id and a name.
 * queryData does a substring match and returns matches newest first by id. hasData checks for an
 * exact name. insertData adds a row without checking for duplicates, so callers can ask hasData
 * first. deleteData removes the whole history. Each DbDao builds its own helper over the same
 * file.
 */
package com.norleria.apartmentapplication.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录（SQLite），最新的记录排在前面
 */
public class DbDao {
    private static final String DB_NAME = "search_history.db";
    private static final String TABLE = "records";
    private SQLiteOpenHelper helper;

    public DbDao(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The autoincrement id grows with each insert, which is what the id DESC order in
                // queryData relies on.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR(200))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 模糊查询包含关键字的记录，关键字为空时返回全部
     */
    public List<String> queryData(String keyword) {
        List<String> list = new ArrayList<>();
        // A keyword such as "abc" becomes the pattern "%abc%". A null or empty keyword becomes
        // "%%", which matches every non-null name. The characters % and _ inside a keyword act as
        // LIKE wildcards.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"}, "name LIKE ?",
                new String[]{"%" + (keyword == null ? "" : keyword) + "%"}, null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public boolean hasData(String keyword) {
        // Exact comparison, unlike the LIKE match in queryData.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id"}, "name = ?",
                new String[]{keyword}, null, null, null);
        try {
            // True when at least one row has this exact name.
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    public void insertData(String keyword) {
        ContentValues values = new ContentValues();
        values.put("name", keyword);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteData() {
        // A null where clause deletes every row, clearing the whole history.
        helper.getWritableDatabase().delete(TABLE, null, null);
    }
}
