/*
 * Shows a popup listing alarm types. It slides down from above when shown and back up when
 * dismissed, and reports the picked type to a registered listener before closing. The constructor
 * inflates the layout and calls initViewAndData once. That call fills the fixed list, binds it to
 * the adapter and checks the entry matching the type passed in. Choosing a row goes through
 * onItemClick, which calls the listener and then dismisses, and onDestroy clears the listener so
 * later clicks report nothing.
 */
package com.hk.garbelix.widget.pop

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranor.base.ext.string
import com.elranor.base.view.pop.BaseProjectPopupWindow
import com.hk.garbelix.R
import com.hk.garbelix.adapter.AlarmTypeChoiceAdapter
import com.hk.garbelix.bean.AlarmTypeBean
import com.hk.garbelix.databinding.PopAlarmTypeChooseLayoutBinding
import com.hk.garbelix.util.ViewUtils

class AlarmTypeChoosePopWindow(
    fragment: Fragment,
    width: Int = 0,
    height: Int = 0,
    private var currentTypeBean: AlarmTypeBean? = null,
    private var isFullScreen: Boolean = false
) : BaseProjectPopupWindow<PopAlarmTypeChooseLayoutBinding>(fragment, width, height), OnItemClickListener {

    override fun getLayoutId(): Int = R.layout.pop_alarm_type_choose_layout
    private var mAdapter: AlarmTypeChoiceAdapter? = null

    private fun initViewAndData() {
        // Full-screen and normal modes differ only in the background drawable of the root.
        if (isFullScreen) {
            mDataBinding?.popRoot?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_video_alarm_choose_fullscreen)
        } else {
            mDataBinding?.popRoot?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_video_alarm_choose_normal)
        }
        mDataBinding?.ivArrowIcon?.setOnClickListener {
            // Dismisses only when ViewUtils.isClickFast returns false, so taps it flags as too
            // quick do nothing.
            if (!ViewUtils.isClickFast()) {
                dismiss()
            }
        }
        // List position and typeValue differ: the entry at index 4 has value 5 and the one at
        // index 5 has value 4.
        mData.add(AlarmTypeBean(string(R.string.all_alarm_type), 0))
        mData.add(AlarmTypeBean(string(R.string.MSG_MOTION_DETECATION), 1))
        mData.add(AlarmTypeBean(string(R.string.MSG_HUMAN_DETECATION), 2))
        mData.add(AlarmTypeBean(string(R.string.VOVICE_CALL), 3))
        mData.add(AlarmTypeBean(string(R.string.SERVICE_BRID), 5))
        mData.add(AlarmTypeBean(string(R.string.SERVICE_SQUIRREL_DET), 4))
        // Stays at index 0, the all-types entry, when no type was passed in or none matches; for
        // example, a current typeValue of 4 gives currentPos 5.
        var currentPos = 0
        mData.forEachIndexed { index: Int, bean: AlarmTypeBean ->
            if (currentTypeBean != null && bean.typeValue == currentTypeBean!!.typeValue) {
                currentPos = index
            }
        }
        mAdapter = AlarmTypeChoiceAdapter()
        mDataBinding?.rvAlarmTypeChoose?.adapter = mAdapter
        mAdapter?.setNewInstance(mData)
        mAdapter?.setOnItemClickListener(this)
        mAdapter?.setItemChecked(currentPos)
    }


    private val mData: MutableList<AlarmTypeBean> by lazy {
        mutableListOf()
    }

    fun setOnVideoAlarmTypeChangeListener(listener: OnAlarmTypeChangeListener?) {
        this.listener = listener
    }

    private var listener: OnAlarmTypeChangeListener? = null

    // Runs after the property initializers above, so mData and mAdapter are ready
    init {
        setContentView(createPopupById(getLayoutId()))
        initViewAndData()
    }

    override fun onCreateShowAnimation(): Animation = createAnimation(true)

    override fun onCreateDismissAnimation(): Animation = createAnimation(false)

    /**
     * Y moves from minus one parent height to zero on show, and from zero to minus one on dismiss,
     * over 100 ms at constant speed, while X stays put.
     */
    private fun createAnimation(isIn: Boolean): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            0.0f,
            Animation.RELATIVE_TO_PARENT,
            if (isIn) -1.0f else 0.0f,
            Animation.RELATIVE_TO_PARENT,
            if (isIn) 0.0f else -1.0f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 100L
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from the popup's own adapter, not the adapter argument; a null item skips
        // the listener but the popup still dismisses.
        val mItem = mAdapter?.getItem(position)
        if (mItem != null) {
            listener?.onVideoAlarmTypeChange(mItem)
        }
        dismiss()
    }

    interface OnAlarmTypeChangeListener {
        fun onVideoAlarmTypeChange(bean: AlarmTypeBean)
    }
}
