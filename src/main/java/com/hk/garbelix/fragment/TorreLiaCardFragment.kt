/*
 * Fragment that inflates the card playback layout and binds ButterKnife fields to it. getInstance
 * stores the device id and start time under the BUNDLE_ keys.
 */
package com.hk.garbelix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.hk.garbelix.R

class TorreLiaCardFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.hh_fragment_card_hiseexplayback, container, false)
        // Binding must happen after inflation, because ButterKnife looks up views in the inflated
        // layout.
        ButterKnife.bind(this, view)
        return view
    }

companion object{
    private const val BUNDLE_DEVICE_ID = "bundle_device_id"
    private const val BUNDLE_IS_LOCAL = "bundle_is_local"
    private const val BUNDLE_START_TIME = "bundle_start_time"
    /**
     * getInstance writes only the device id and start time. The argument key BUNDLE_IS_LOCAL is
     * never set here.
     */
    fun getInstance(deviceId: String, startTime: String?): TorreLiaCardFragment {
        val fragment = TorreLiaCardFragment()
        val bundle = Bundle()
        bundle.putString(BUNDLE_DEVICE_ID, deviceId)
        bundle.putString(BUNDLE_START_TIME, startTime)
        fragment.arguments = bundle
        return fragment
    }
}
}
