/*
 * Fills a LoadSir error page with a message and a retry action that calls back into the cloud
 * fragment.
 */
package com.hk.garbelix.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.kingja.loadsir.core.Transport

class CloudLoadErrorTransport(private val message: String?, private val fragment: ElraNorCloudFragment) :
    Transport {
    override fun order(context: Context?, view: View?) {
        view?.findViewById<TextView>(R.id.tv_page_error)?.apply {
            // A null message falls back to the generic load-failure string resource.
            text = message ?: string(this@CloudLoadErrorTransport, R.string.Item_LoadFail)
        }
        view?.findViewById<View>(R.id.tv_page_error_retry)?.apply {
            setOnClickListener {
                fragment.onReload()
            }
        }
    }
}
