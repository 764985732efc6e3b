/*
 * Keeps preset records in the Preset SQLite table, where each update and delete targets rows by
 * the pair of deviceID and presetID. It is a lazily built singleton whose synchronized methods
 * each open the writable database into the shared db field and close it in finally. getPresetModel
 * turns every query result into PresetModel objects. Several integer columns act as flags, and the
 * flag queries select rows whose value is 2. insert finishes by calling checkWatchedPoint, which
 * clears isWatched on the other presets with isSyncDeviceFileIDFlag 2 for the same device.
 */
package com.evlevio.smarthome.viewer.internal.database.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import com.evlevio.smarthome.viewer.internal.database.DBHelper
import kotlin.jvm.JvmStatic

class PresetDao private constructor(context: Context) {
    private var dbHelper: DBHelper? = null
    private var db: SQLiteDatabase? = null
    private val tab: String = "Preset"

    /**
     * presetID, deviceID and fileID are read only when their column exists, so a missing column
     * leaves the PresetModel default in place. The remaining columns are read without that check.
     * A null cursor gives an empty list.
     */
    private fun getPresetModel(cursor: Cursor?): List<PresetModel> {
        val list = ArrayList<PresetModel>()
        if (cursor == null) return list
        while (cursor.moveToNext()) {
            val model = PresetModel()
            var index = cursor.getColumnIndex("presetID")
            if (index >= 0) {
                model.presetID = cursor.getInt(index)
            }
            index = cursor.getColumnIndex("deviceID")
            if (index >= 0) {
                model.deviceID = cursor.getString(index)
            }
            index = cursor.getColumnIndex("fileID")
            if (index >= 0) {
                model.fileID = cursor.getString(index)
            }
            val focalLength = cursor.getString(cursor.getColumnIndex("focalLength"))
            model.focalLength = focalLength
            val isDeleteSavedCloudFlag =
                cursor.getInt(cursor.getColumnIndex("isDeleteCloudImagFlag"))
            model.isDeleteCloudImagFlag = isDeleteSavedCloudFlag
            val isSyncCloud = cursor.getInt(cursor.getColumnIndex("isSyncCloud"))
            model.isSyncCloud = isSyncCloud
            val isSyncDeviceFileIDFlag =
                cursor.getInt(cursor.getColumnIndex("isSyncDeviceFileIDFlag"))
            model.isSyncDeviceFileIDFlag = isSyncDeviceFileIDFlag
            val name = cursor.getString(cursor.getColumnIndex("name"))
            model.name = name
            val isWatched = cursor.getInt(cursor.getColumnIndex("isWatched"))
            model.isWatched = isWatched
            val watchPointPollTime = cursor.getInt(cursor.getColumnIndex("watchPointPollTime"))
            model.watchPointPollTime = watchPointPollTime
            list.add(model)
        }
        return list
    }

    /**
     * Clears isWatched on the row for one device and preset. presetId is bound as its decimal
     * string, so 3 becomes "3".
     */
    @Synchronized
    fun cancelWatched(deviceId: String, presetId: Int) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isWatched", 0)
            db?.update(
                tab,
                values,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Searches only presets with isSyncDeviceFileIDFlag 2. An empty deviceId widens the search to
     * every device, so a matching presetID on another device is also kept.
     */
    @Synchronized
    fun checkWatchedPoint(deviceId: String, currWatchedPresetID: Int) {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            if (TextUtils.isEmpty(deviceId)) {
                cursor = db?.rawQuery(
                    "select * from $tab where isSyncDeviceFileIDFlag=?",
                    arrayOf("2")
                )
            } else {
                cursor = db?.rawQuery(
                    "select * from $tab where isSyncDeviceFileIDFlag=? and deviceID=?",
                    arrayOf("2", deviceId)
                )
            }
            val presetModels: List<PresetModel> = getPresetModel(cursor)
            // Only one preset stays watched: clear the flag on every other watched preset
            for (preset in presetModels) {
                // With currWatchedPresetID 5 and watched presets 3 and 5, only preset 3 is passed
                // to cancelWatched.
                if (!(currWatchedPresetID == preset.presetID)) {
                    if (preset.isWatchedFlag())
                        // The loop walks the list that was built before any update, so each
                        // cancelWatched call, which opens and closes db, does not affect the rows
                        // still to be visited.
                        cancelWatched(preset.deviceID, preset.presetID)
                }
            }
        } finally {
            cursor?.close()
            db?.close()
        }
    }


    @Synchronized
    fun deletePreset(deviceId: String, presetId: Int) {
        try {
            db = dbHelper?.writableDatabase
            db?.delete(
                tab,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Returns the new row ID from SQLiteDatabase.insert, which is -1 when the insert fails, or 0
     * when no handle was available. No check for an existing row with the same pair is made here.
     */
    @Synchronized
    fun insert(model: PresetModel): Long {
        return try {
            db = dbHelper?.writableDatabase
            val initialValues = ContentValues()
            initialValues.put("fileID", model.fileID)
            initialValues.put("deviceID", model.deviceID)
            initialValues.put("name", model.name)
            initialValues.put("presetID", model.presetID)
            initialValues.put("focalLength", model.focalLength)
            initialValues.put("isSyncCloud", model.isSyncCloud)
            initialValues.put("isSyncDeviceFileIDFlag", model.isSyncDeviceFileIDFlag)
            initialValues.put("isDeleteCloudImagFlag", model.isDeleteCloudImagFlag)
            initialValues.put("isWatched", model.isWatched)
            initialValues.put("watchPointPollTime", model.watchPointPollTime)
            val rowId = db?.insert(tab, null, initialValues) ?: 0L
            // Runs after the insert and passes the new preset's own ID, so the new preset keeps
            // its watched state while the device's other watched presets are cleared.
            checkWatchedPoint(model.deviceID, model.presetID)
            rowId
        } finally {
            db?.close()
        }
    }

    /**
     * True when at least one row matches the pair. It is not synchronized itself, but the query it
     * calls is.
     */
    fun isPreset(deviceId: String, presetId: Int): Boolean {
        return !qeuryDevicePreset(deviceId, presetId).isNullOrEmpty()
    }

    /**
     * Returns rows from every device whose isDeleteCloudImagFlag is 2.
     */
    @Synchronized
    fun qeuryCloudDeletePreset(): List<PresetModel> {
        var cursor: Cursor? = null
        return try {
            db = dbHelper?.writableDatabase
            cursor = db?.rawQuery(
                "select * from $tab where isDeleteCloudImagFlag=?",
                arrayOf("2")
            )
            getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    @Synchronized
    fun qeuryDevicePreset(deviceId: String, presetId: Int): List<PresetModel> {
        var cursor: Cursor? = null
        return try {
            db = dbHelper?.writableDatabase
            cursor = db?.rawQuery(
                "select * from $tab where deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
            getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    /**
     * Returns rows whose isSyncCloud is 2. An empty deviceId returns those rows for every device.
     */
    @Synchronized
    fun qeuryIsSyncCloud(deviceId: String): List<PresetModel> {
        var cursor: Cursor? = null
        return try {
            db = dbHelper?.writableDatabase
            cursor = if (TextUtils.isEmpty(deviceId)) {
                db?.rawQuery(
                    "select * from $tab where isSyncCloud=?",
                    arrayOf("2")
                )
            } else {
                db?.rawQuery(
                    "select * from $tab where isSyncCloud=? and deviceID=?",
                    arrayOf("2", deviceId)
                )
            }
            getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so both null and "" return every device's rows with
     * isSyncDeviceFileIDFlag 2. This is the same query that checkWatchedPoint runs.
     */
    @Synchronized
    fun qeuryIsSyncDeviceFileFlag(deviceId: String?): List<PresetModel> {
        var cursor: Cursor? = null
        return try {
            db = dbHelper?.writableDatabase
            cursor = if (TextUtils.isEmpty(deviceId)) {
                db?.rawQuery(
                    "select * from $tab where isSyncDeviceFileIDFlag=?",
                    arrayOf("2")
                )
            } else {
                db?.rawQuery(
                    "select * from $tab where isSyncDeviceFileIDFlag=? and deviceID=?",
                    arrayOf("2", deviceId)
                )
            }
            getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    @Synchronized
    fun selectDeviceAll(deviceId: String): List<PresetModel> {
        var cursor: Cursor? = null
        return try {
            db = dbHelper?.writableDatabase
            cursor = db?.rawQuery("select * from $tab where deviceID=?", arrayOf(deviceId))
            getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    /**
     * Writes the flag exactly as given; setting it to 2 makes the row appear in
     * qeuryCloudDeletePreset.
     */
    @Synchronized
    fun updateDelCloudImagFlag(deviceId: String, presetId: Int, isDeleteCloudImagFlag: Int) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isDeleteCloudImagFlag", isDeleteCloudImagFlag)
            db?.update(
                tab,
                values,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Also sets isSyncCloud to 1, so the row drops out of qeuryIsSyncCloud, which selects only the
     * value 2.
     */
    @Synchronized
    fun updateFileID(deviceId: String, presetId: Int, fileID: String) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isSyncCloud", 1)
            values.put("fileID", fileID)
            db?.update(
                tab,
                values,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Sets the flag to any value. Passing 2 puts the row back into qeuryIsSyncCloud, and any other
     * value removes it.
     */
    @Synchronized
    fun updateSyncCloudFlag(deviceId: String, presetId: Int, isSyncCloudFlag: Int) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isSyncCloud", isSyncCloudFlag)
            db?.update(
                tab,
                values,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Passing 2 makes the row visible to qeuryIsSyncDeviceFileFlag and to the watched-point check.
     * fileID is overwritten in the same statement.
     */
    @Synchronized
    fun updateSyncDeviceFileFlag(
        deviceId: String,
        presetId: Int,
        fileID: String,
        isSyncDeviceFileIDFlag: Int
    ) {
        try {
            db = dbHelper?.writableDatabase
            val values = ContentValues()
            values.put("isSyncDeviceFileIDFlag", isSyncDeviceFileIDFlag)
            values.put("fileID", fileID)
            db?.update(
                tab,
                values,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    companion object {
        @Volatile
        private var instance: PresetDao? = null

        @JvmStatic
        fun getInstance(context: Context): PresetDao {
            // Double-checked locking on the class object. Only the first caller's context builds
            // the DBHelper, and later contexts are ignored.
            return instance ?: synchronized(PresetDao::class.java) {
                instance ?: PresetDao(context).also {
                    instance = it
                }
            }
        }
    }

    init {
        dbHelper = DBHelper(context)
    }
}
