/*
 * Opens the AIR.db SQLite file at the version set in AIRDatabase. It creates all nine tables on
 * first open and rebuilds them from scratch on a version upgrade.
 */
package com.renmera.air.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AIRDBHelper extends SQLiteOpenHelper {

    public AIRDBHelper(Context context) {
        // The null factory gives the default cursors; raising AIRDatabase.DATABASE_VERSION is what
        // triggers onUpgrade.
        super(context, AIRDatabase.DATABASE_NAME, null, AIRDatabase.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // No table declares a foreign key or reference to another, so the creation order here does
        // not matter.
        database.execSQL(AIRDatabase.CREATE_NEWS_TABLE);
        database.execSQL(AIRDatabase.CREATE_ARTICLE_TABLE);
        database.execSQL(AIRDatabase.CREATE_MAGAZINE_TABLE);
        database.execSQL(AIRDatabase.CREATE_EVENTS_TABLE);
        database.execSQL(AIRDatabase.CREATE_PRODUCTS_TABLE);
        database.execSQL(AIRDatabase.CREATE_SETTINGS_TABLE);
        database.execSQL(AIRDatabase.CREATE_ARTICLE_READ_STATUS_TABLE);
        database.execSQL(AIRDatabase.CREATE_MAGAZINE_ARTICLE_TABLE);
        database.execSQL(AIRDatabase.CREATE_NEWS_TAG_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldversion, int newversion) {
        // Every table is dropped whatever the old and new versions are. An upgrade therefore
        // discards all stored rows, bookmarks and read status included, before onCreate builds
        // empty tables.
        database.execSQL("drop table if exists " + AIRDatabase.NEWS_TABLE);
        database.execSQL("drop table if exists " + AIRDatabase.ARTICLE_TABLE);
        database.execSQL("drop table if exists " + AIRDatabase.MAGAZINE_TABLE);
        database.execSQL("drop table if exists " + AIRDatabase.EVENTS_TABLE);
        database.execSQL("drop table if exists " + AIRDatabase.PRODUCTS_TABLE);
        database.execSQL("drop table if exists " + AIRDatabase.SETTINGS_TABLE);
        database.execSQL("drop table if exists " + AIRDatabase.ARTICLE_READ_STATUS_TABLE);
        database.execSQL("drop table if exists " + AIRDatabase.MAGAZINE_ARTICLE_TABLE);
        database.execSQL("drop table if exists " + AIRDatabase.NEWS_TAG_TABLE);
        onCreate(database);
    }
}
