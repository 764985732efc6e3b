package com.evlevio.smarthome.viewer.tools

import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.evlevio.smarthome.viewer.business.impl.NativeMedia

/**
 * Media file helpers of the SDK.
 */
class FileTools {
    companion object {
        /**
         * Joins the recorded pieces, in order, into the file of outFile; 0 on success.
         */
        fun mergeMediaFile(files: List<MediaFileBean>, outFile: MediaFileBean): Int {
            return NativeMedia.getInstance().mergeMediaFile(files.map { it.filePath }.toTypedArray(), outFile.filePath)
        }
    }
}
