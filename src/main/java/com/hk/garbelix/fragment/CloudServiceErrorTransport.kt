/*
 * Builds the LoadSir page shown when cloud service is unavailable, choosing its icon, message and
 * button label from serviceErrorType. The type value 1 selects the expired variant with a renew
 * label. Any other value selects the not-opened variant with an open-now label.
 */
package com.hk.garbelix.fragment

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.elranor.base.ext.drawable
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.kingja.loadsir.core.Transport

//没有云服务失败页
class CloudServiceErrorTransport(
    private val serviceErrorType: Int,
    private val fragment: ElraNorCloudFragment
) :
    Transport {
    /**
     * Each lookup is null-safe, so a layout lacking one of these views skips that step instead of
     * failing.
     */
    override fun order(context: Context?, view: View?) {
        view?.findViewById<ImageView>(R.id.ivErrorIcon)?.apply {
            setImageDrawable(
                if (1 == serviceErrorType) drawable(
                    this@CloudServiceErrorTransport,
                    R.drawable.playback_img_cloudexpiration
                ) else drawable(this@CloudServiceErrorTransport, R.drawable.playback_img_cloud)
            )
        }
        view?.findViewById<TextView>(R.id.tvErrorMessage)?.apply {
            text = if (1 == serviceErrorType) {
                string(this@CloudServiceErrorTransport, R.string.Cloud_Expired2)
            } else {
                string(
                    this@CloudServiceErrorTransport,
                    R.string.PLAY_BACK_NO_OPEN_CLOUD2
                )
            }
        }
        // The click goes to onNoCloudViewClick whatever the type, so that method must handle both
        // the renew and the open case.
        view?.findViewById<Button>(R.id.btnError)?.apply {
            setOnClickListener { fragment.onNoCloudViewClick() }
        }
        view?.findViewById<Button>(R.id.btnError)?.apply {
            text =
                if (1 == serviceErrorType) {
                    string(this@CloudServiceErrorTransport, R.string.cloud_service_renew)
                } else {
                    string(this@CloudServiceErrorTransport, R.string.open_immdiately)
                }
        }
    }
}
