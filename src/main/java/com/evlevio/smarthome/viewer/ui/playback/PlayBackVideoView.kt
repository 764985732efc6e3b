/*
 * Builds the playback video panel by inflating its layout into this FrameLayout and looking up the
 * render view, the no-video placeholder and the control views by id. The lookups run as property
 * initializers in declaration order, after the inflate, so the layout must contain every
 * referenced id or construction throws on the non-null assignment. No listeners or behaviour are
 * attached here.
 */
package com.evlevio.smarthome.viewer.ui.playback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView

/**
 * 回放页面，视频播放
 */
class PlayBackVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the root attaches the inflated views as children of this view and returns
     * this view, so every findViewById below searches inside it.
     */
    private val videoRootView = LayoutInflater.from(context).inflate(R.layout.view_play_back_video, this)

    // 渲染视图 - 核心渲染能力提供方
    private val mediaRenderView: ZJMediaRenderView = videoRootView.findViewById(R.id.mediaRenderView)

    // 无视频播放时所在的布局
    private val noVideoRoot: View = videoRootView.findViewById(R.id.noVideoRoot)

    // 无视频提示
    private val noVideoTipTv: TextView = videoRootView.findViewById(R.id.noVideoTipTv)

    // 声音开关
    private val soundIv: ImageView = videoRootView.findViewById(R.id.soundIv)

    // 视频倍速
    private val speedTv: TextView = videoRootView.findViewById(R.id.speedTv)

    // 全屏
    private val fullScreenBtn: ImageView = videoRootView.findViewById(R.id.fullScreenBtn)

    // 播放暂停
    private val playBtn: ImageView = videoRootView.findViewById(R.id.playBtn)

    // 快进
    private val forwardBtn: ImageView = videoRootView.findViewById(R.id.forwardBtn)

    // 快退
    private val rollBackBtn: ImageView = videoRootView.findViewById(R.id.rollBackBtn)
}
