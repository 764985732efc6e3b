/*
 * Wraps a media file path. equals and hashCode depend only on filePath, so beans with the same
 * path count as duplicates in sets.
 */
package com.evlevio.smarthome.viewer.bean.config

class MediaFileBean {
    var filePath: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFileBean) return false

        if (filePath != other.filePath) return false

        return true
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }
}
