/*
 * Shows a list of playback speeds in a popup, checks the entry equal to the speed passed in, and
 * reports the tapped entry to a listener before closing. Construction inflates the layout and
 * fills the adapter, falling back to five built-in speeds from 0.25 to 4 only when datas is null.
 * Show and dismiss each run a 100 ms linear vertical slide, in from one parent height above and
 * back out the same way.
 */
package com.hk.garbelix.widget.pop

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranor.base.view.pop.BaseProjectPopupWindow
import com.hk.garbelix.R
import com.hk.garbelix.adapter.PlayerSpeedChoiceAdapter
import com.hk.garbelix.bean.PlayerSpeedBean
import com.hk.garbelix.databinding.PopPlayerSpeedLayoutBinding

/***
 * 播放倍速选择窗口*/
class PlayerSpeedPopWindow(
    fragment: Fragment,
    private var speed: Float,
    private var datas: MutableList<PlayerSpeedBean>? = mutableListOf(),
) : BaseProjectPopupWindow<PopPlayerSpeedLayoutBinding>(fragment),
    OnItemClickListener {
    private var mAdapter: PlayerSpeedChoiceAdapter? = null
    /**
     * Index 2 is the x1 entry in the built-in list; this value stays checked when no entry equals
     * speed.
     */
    private var currentPosition = 2

    private var listener: OnSpeedChangeListener? = null

    init {
        setContentView(createPopupById(getLayoutId()))
        initViewAndData()
    }

    private fun initViewAndData() {


        // An empty list, the default, is kept as is; only null brings in the built-in speeds.
        if (datas == null) {
            datas = mutableListOf()
            datas?.add(PlayerSpeedBean("x1/4", 0.25f))
            datas?.add(PlayerSpeedBean("x1/2", 0.5f))
            datas?.add(PlayerSpeedBean("x1", 1f))
            datas?.add(PlayerSpeedBean("x2", 2f))
            datas?.add(PlayerSpeedBean("x4", 4f))
        }
        // compareTo needs an exact float match, and if several entries match, the last index wins.
        datas?.forEachIndexed { index, bean ->
                if (this.speed.compareTo(bean.value) == 0) {
                    currentPosition = index
                }
        }
        mAdapter = PlayerSpeedChoiceAdapter()
        mDataBinding?.rvSpeeds?.adapter = mAdapter
        mAdapter?.setNewInstance(datas)
        mAdapter?.setItemChecked(currentPosition)
        mAdapter?.setOnItemClickListener(this)

    }

    fun setOnSpeedChangeListener(listener: OnSpeedChangeListener?) {
        this.listener = listener
    }



    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If getItem yields null the listener is skipped, but the popup is still dismissed.
        mAdapter?.getItem(position)?.let {
            listener?.onSpeedChange(it)
        }
        dismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return createAnimation(true)
    }

    override fun onCreateDismissAnimation(): Animation {
        return createAnimation(false)
    }

    /**
     * RELATIVE_TO_PARENT values are fractions of the parent's size: X stays at 0, and Y runs from
     * -1 to 0 on show and from 0 to -1 on dismiss.
     */
    private fun createAnimation(isIn: Boolean): Animation {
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
        // Dropped so the caller is no longer reachable from a destroyed popup.
        listener = null
    }


    override fun getLayoutId() = R.layout.pop_player_speed_layout

    interface OnSpeedChangeListener {
        fun onSpeedChange(playerSpeedBean: PlayerSpeedBean)
    }

}
