/*
 * Sets up the landscape back arrow on a LoadSir no-video page, showing it only when the page was
 * built for full screen.
 */
package com.hk.garbelix.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.elranor.base.ext.view.gone
import com.elranor.base.ext.view.visible
import com.hk.hiseex.R
import com.hk.garbelix.util.ViewUtils
import com.kingja.loadsir.core.Transport

class CloudNoVideoTransport(private val fullScreen: Boolean, private val fragment: ElraNorCloudFragment) :
    Transport {
    override fun order(context: Context?, view: View?) {
        val backLand = view?.findViewById<ImageView>(R.id.ivBackLand)
        if (fullScreen) {
            backLand?.visible()
            backLand?.setOnClickListener {
                // Rapid repeat taps are ignored, and the arrow hides itself before the fragment
                // handles the back action.
                if (!ViewUtils.isClickFast()) {
                    backLand.gone()
                    fragment.onBackKeyClick()
                }
            }
        } else {
            backLand?.gone()
        }
    }
}
