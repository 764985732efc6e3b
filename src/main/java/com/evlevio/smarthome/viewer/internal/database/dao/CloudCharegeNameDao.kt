/*
 * Stores CloudServiceNameBean rows in the CloudCharegeName SQLite table, where every update,
 * delete and lookup targets rows by the pair of language and poid. One process-wide instance is
 * built lazily from the first Context passed in and holds a DBHelper. Each public method is
 * synchronized on that instance, opens the writable database into the shared db field, runs its
 * statement and closes the handle in finally. insert looks the pair up first and either adds a row
 * or hands off to update, so it acts as an upsert.
 */
package com.evlevio.smarthome.viewer.internal.database.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudServiceNameBean
import com.evlevio.smarthome.viewer.internal.database.DBHelper
import kotlin.jvm.JvmStatic

class CloudCharegeNameDao private constructor(context: Context) {
    private var dbHelper: DBHelper? = null
    /**
     * Shared handle that each method reassigns; because insert calls getCloudPackageName, which
     * closes it, insert has to fetch the handle again afterwards.
     */
    private var db: SQLiteDatabase? = null
    private val tab: String = "CloudCharegeName"

    /**
     * Reads from the cursor's current position to its end and builds one bean per row. A null
     * cursor, which callers pass when dbHelper or db is null through the ?. chain, gives an empty
     * list.
     */
    private fun getModel(cursor: Cursor?): List<CloudServiceNameBean> {
        val list = ArrayList<CloudServiceNameBean>()
        if (cursor == null) {
            return list
        }
        while (cursor.moveToNext()) {
            val model = CloudServiceNameBean()
            val cloudServiceName = cursor.getString(cursor.getColumnIndex("cloudServiceName"))
            model.cloudServiceName = cloudServiceName
            val language = cursor.getString(cursor.getColumnIndex("language"))
            model.language = language
            val poid = cursor.getString(cursor.getColumnIndex("poid"))
            model.poid = poid
            list.add(model)
        }
        return list
    }

    companion object {

        @Volatile
        private var instance: CloudCharegeNameDao? = null

        @JvmStatic
        fun getInstance(context: Context): CloudCharegeNameDao {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check under the lock stops two threads from each building one. The
            // context given on later calls is ignored.
            return instance ?: synchronized(CloudCharegeNameDao::class.java) {
                instance ?: CloudCharegeNameDao(context).also {
                    instance = it
                }
            }
        }
    }

    init {
        dbHelper = DBHelper(context)
    }

    /**
     * Repeated inserts for language "en" and poid "p1" leave the rows matching that pair with the
     * latest cloudServiceName instead of adding more. The monitor is reentrant, so the nested
     * synchronized calls do not block.
     */
    @Synchronized
    fun insert(bean: CloudServiceNameBean) {
        try {
            val presetModels = getCloudPackageName(bean.language, bean.poid)
            if (presetModels.isEmpty()) {
                // Fetched again because the lookup above closed the handle.
                db = dbHelper?.writableDatabase
                val initialValues = ContentValues()
                initialValues.put("cloudServiceName", bean.cloudServiceName)
                initialValues.put("language", bean.language)
                initialValues.put("poid", bean.poid)
                db?.insert(tab, null, initialValues)
            } else {
                update(bean)
            }
        } finally {
            db?.close()
        }
    }


    @Synchronized
    fun delete(packageNameBean: CloudServiceNameBean) {
        try {
            db = dbHelper?.writableDatabase
            db?.delete(tab, "language=? and poid=?", arrayOf(packageNameBean.language, packageNameBean.poid))
        } finally {
            db?.close()
        }
    }

    /**
     * Same delete as delete, but it takes the key pair directly instead of reading it from a bean.
     */
    @Synchronized
    fun deleteCloudPackageName(language: String, poid: String) {
        try {
            db = dbHelper?.writableDatabase
            db?.delete(tab, "language=? and poid=?", arrayOf(language, poid))
        } finally {
            db?.close()
        }
    }

    /**
     * Only cloudServiceName can change, because language and poid are written back with the values
     * they are matched on. When no row matches, the table is left unchanged.
     */
    @Synchronized
    fun update(bean: CloudServiceNameBean) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("cloudServiceName", bean.cloudServiceName)
            values.put("language", bean.language)
            values.put("poid", bean.poid)
            db?.update(
                tab,
                values,
                "language=? and poid=?",
                arrayOf(bean.language, bean.poid)
            )
        } finally {
            db?.close()
        }

    }

    @Synchronized
    fun getAll(): List<CloudServiceNameBean> {
        var cursor: Cursor? = null
        return try {
            db = dbHelper?.writableDatabase
            cursor = db?.rawQuery("SELECT * FROM $tab", null)

            getModel(cursor)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            db?.close()
        }
    }

    /**
     * Insert relies on this list being empty to choose between adding a row and updating one.
     */
    @Synchronized
    fun getCloudPackageName(language: String, poid: String): List<CloudServiceNameBean> {
        var cursor: Cursor? = null
        return try {
            db = dbHelper?.writableDatabase
            cursor = db?.rawQuery(
                "SELECT * FROM $tab WHERE language =? AND poid = ?",
                arrayOf(language, poid)
            )

            getModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }
}
