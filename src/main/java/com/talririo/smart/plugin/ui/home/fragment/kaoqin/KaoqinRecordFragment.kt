/*
 * Each onResume asks DataManager for today's attendance on the device named in the arguments and
 * writes it as plain text into one TextView: the day, then four sections separated by blank lines,
 * each a title, a count and the names joined by commas.
 */
package com.talririo.smart.plugin.ui.home.fragment.kaoqin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hk.hiseex.R
import com.talririo.smart.base.utils.TimeUtils
import com.talririo.smart.plugin.data.DataManager
import com.talririo.smart.plugin.data.bean.KaoqinInfo

/** The attendance of today on the device ("cid"): who came late, left early, had a fever, or did not check in. */
class KaoqinRecordFragment : Fragment() {
    private var summary: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.home_kaoqin_record, container, false)
        summary = v.findViewById(R.id.kaoqin_summary)
        return v
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so coming back after midnight asks for the new day.
        val day = TimeUtils.yMdFormat(System.currentTimeMillis())
        // The callback checks isAdded first, since getString needs an attached fragment and the
        // answer may arrive after it has left.
        DataManager.getInstance().getDayKaoqinInfo(day, arguments?.getString("cid")) { info, code ->
            if (!isAdded) return@getDayKaoqinInfo
            // Any code other than 200, or no body, replaces the summary with the load-failure
            // text.
            if (info == null || code != 200) {
                summary?.text = getString(R.string.Item_LoadFail)
                return@getDayKaoqinInfo
            }
            // A null list counts as 0 with no names; two late people named A and B give the late
            // title followed by " (2): A, B".
            summary?.text = listOf(
                R.string.scm_came_late to info.came_late_datas, R.string.scm_left_early to info.left_early_datas,
                R.string.scm_abnormal_temperature to info.abnormal_temperature_datas, R.string.scm_no_checkin to info.no_checkin_datas
            ).joinToString("\n\n", "$day\n\n") { (title, people: List<KaoqinInfo>?) ->
                getString(title) + " (" + (people?.size ?: 0) + "): " + (people ?: emptyList()).joinToString(", ") { it.person_name }
            }
        }
    }
}
