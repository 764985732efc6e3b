/*
 * Lazily reads Ktx.app on first use, then caches it.
 */
package com.elranor.base.base

import android.app.Application

val appContext: Application by lazy { Ktx.app }
