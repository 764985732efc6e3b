/*
 * Keeps the SQL text that DBHelper runs: CREATE statements for fresh installs and ALTER statements
 * that give a version 1 Preset table the current columns.
 */
package com.evlevio.smarthome.viewer.internal.database

interface DBTabInstance {
    companion object {
        /**
         * The columns mirror the PresetModel fields plus an autoincrement id.
         */
        const val presetTab =
                "CREATE TABLE Preset(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "fileID TEXT," +
                        "deviceID TEXT," +
                        "name TEXT," +
                        "presetID INTEGER," +
                        "focalLength TEXT," +
                        "isSyncCloud INTEGER," +
                        "isSyncDeviceFileIDFlag INTEGER," +
                        "isDeleteCloudImagFlag INTEGER," +
                        "isWatched INTEGER," +
                        "watchPointPollTime INTEGER);"

        const val cloudNameTab =
                "CREATE TABLE CloudCharegeName(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "cloudServiceName TEXT," +
                        "language TEXT," +
                        "poid TEXT);"

        /**
         * The added columns have no default, so rows from before the upgrade hold NULL here and in
         * watchPointPollTime.
         */
        const val addWatchedColumn =
                "ALTER TABLE Preset ADD COLUMN isWatched INTEGER;"

        const val addWatchPointPollTimeColumn =
                "ALTER TABLE Preset ADD COLUMN watchPointPollTime INTEGER;"
    }
}
