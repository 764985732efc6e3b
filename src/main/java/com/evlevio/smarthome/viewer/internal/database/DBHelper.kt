/*
 * Opens the ZJSmartHome.db SQLite database at version 3, creating both tables on a fresh install
 * and applying the needed schema changes to older versions in onUpgrade.
 */
package com.evlevio.smarthome.viewer.internal.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

public class DBHelper(context:Context) : SQLiteOpenHelper(context, "ZJSmartHome.db", null ,DB_VERSION) {

    companion object {
        const val DB_VERSION = 3
        /**
         * Only constructs a helper; SQLiteOpenHelper creates or upgrades the file on the first
         * getReadableDatabase or getWritableDatabase call, so this alone opens no database.
         */
        public fun init(context:Context){
            DBHelper(context)
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(DBTabInstance.presetTab)
        db?.execSQL(DBTabInstance.cloudNameTab)

    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion == 1) {
            db?.execSQL(DBTabInstance.addWatchedColumn)
            db?.execSQL(DBTabInstance.addWatchPointPollTimeColumn)
        }
        if (oldVersion < 3) {
            db?.execSQL(DBTabInstance.cloudNameTab)
        }

        //oldVersion=1 时依次执行上面两个if；oldVersion=2 时只执行第二个if
    }

}
