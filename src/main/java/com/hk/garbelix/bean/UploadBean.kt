/*
 * Pairs a nullable Uri with an ossFile string for upload.
 */
package com.hk.garbelix.bean

import android.net.Uri

class UploadBean(var uri: Uri?, var ossFile: String)
