/*
 * Shows a popup with two radio buttons for choosing between video and alarm, reports the choice to
 * a registered listener as 0 or 1, then closes itself. The constructor sets the content view, then
 * sets checked state, label, background and click handlers from its arguments. A tap on the radio
 * group or on the arrow icon dismisses the popup. The show and dismiss animations slide it
 * vertically by one parent height.
 */
package com.hk.garbelix.widget.pop

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elranor.base.ext.string
import com.elranor.base.view.pop.BaseProjectPopupWindow
import com.hk.garbelix.R
import com.hk.garbelix.databinding.PopVideoAndAlarmChooseLayoutBinding
import com.hk.garbelix.util.ViewUtils

class VideoAndAlarmChoosePopWindow(
    fragment: Fragment,
    private var mStorageType: Int? = 0,
    width: Int = 0,
    height: Int = 0,
    private var currentPosition: Int = 0,
    private var isFullScreen: Boolean = false
) : BaseProjectPopupWindow<PopVideoAndAlarmChooseLayoutBinding>(fragment, width, height) {

    /**
     * Receives 0 when the video button is checked and 1 for any other checked id.
     */
    interface OnVideoAlarmTypeChangeListener {
        fun onVideoAlarmTypeChange(bean: Int)
    }

    init {
        // The content view is set before initViewAndData, which reaches views through mDataBinding
        // with safe calls, so any null view is skipped.
        setContentView(createPopupById(getLayoutId()))
        initViewAndData()
    }

    private fun initViewAndData() {
        // A currentPosition of 0 checks video, 1 checks alarm, and any other value leaves both
        // unchecked.
        mDataBinding?.rbVideo?.isChecked = currentPosition == 0
        mDataBinding?.rbAlarm?.isChecked = currentPosition == 1

        // Only the video label varies: 1 uses event_video, -2 uses CARD_VIDEO, and 0, null or any
        // other value uses all_day_video.
        when (mStorageType) {
            1 -> {
                mDataBinding?.rbVideo?.text = string(R.string.event_video)
            }

            -2 -> {
                mDataBinding?.rbVideo?.text = string(R.string.CARD_VIDEO)
            }

            else -> {
                mDataBinding?.rbVideo?.text = string(R.string.all_day_video)
            }
        }

        if (isFullScreen) {
            mDataBinding?.popRoot?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_video_alarm_choose_fullscreen)
        } else {
            mDataBinding?.popRoot?.background =
                ContextCompat.getDrawable(context, R.drawable.bg_video_alarm_choose_normal)
        }

        mDataBinding?.rgVideoAlarmChoose?.setOnCheckedChangeListener { group, checkedId ->
            val isChooseVideo = checkedId == mDataBinding?.rbVideo?.id ?: false
            if (isChooseVideo) {
                listener?.onVideoAlarmTypeChange(0)
            } else {
                listener?.onVideoAlarmTypeChange(1)
            }
            dismiss()
        }

        mDataBinding?.ivArrowIcon?.setOnClickListener {
            if (ViewUtils.isClickFast()) return@setOnClickListener
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_video_and_alarm_choose_layout
    }


    /**
     * This initializer runs after the init block, so a listener can only be set through the setter
     * after construction; it stays null until then and is cleared in onDestroy.
     */
    private var listener: OnVideoAlarmTypeChangeListener? = null

    fun setOnVideoAlarmTypeChangeListener(listener: OnVideoAlarmTypeChangeListener?) {
        this.listener = listener
    }

    override fun onCreateShowAnimation(): Animation? {
        return createAnimation(true);
    }

    override fun onCreateDismissAnimation(): Animation? {
        return createAnimation(false);
    }

    private fun createAnimation(isIn: Boolean): Animation? {
        // Showing slides the popup from one parent height above (-1) down to its place (0), and
        // dismissing reverses this, linearly over 100 ms.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            if (isIn) -1f else 0f,
            Animation.RELATIVE_TO_PARENT,
            if (isIn) 0f else -1f
        )
        animation.interpolator = LinearInterpolator()
        animation.duration = 100
        return animation
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

}
