/*
 * Plays a network video whose URL and title come from the intent, using a VideoView with an Ijk
 * player and a texture render view. initData builds a StandardVideoController from stacked
 * components, attaches it and starts playback. The lifecycle methods then pause, resume and
 * release that same view, and back presses go to the view first.
 */
package com.hk.garbelix.activity

import android.os.Bundle
import android.widget.ImageView
import butterknife.BindView
import com.hk.garbelix.R
import com.hk.garbelix.util.Constant
import com.hk.videocontroller.StandardVideoController
import com.hk.videocontroller.component.CompleteView
import com.hk.videocontroller.component.ErrorView
import com.hk.videocontroller.component.GestureView
import com.hk.videocontroller.component.PrepareView
import com.hk.videocontroller.component.TitleView
import com.hk.videocontroller.component.VodControlView
import com.hk.zenlavex.ijk.IjkPlayerFactory
import com.hk.zenlavex.player.VideoView
import com.hk.zenlavex.render.TextureRenderViewFactory

/**
 * 播放网络视频
 */
class UrlPlayerActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.player)
    var mVideoView: VideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url_player)
        initData()
    }

    fun initData() {
        val controller = StandardVideoController(this)
        val renderViewFactory = TextureRenderViewFactory.create()
        renderViewFactory.createRenderView(this)
        mVideoView?.setRenderViewFactory(renderViewFactory)
        controller.setEnableOrientation(true) //根据屏幕方向自动进入/退出全屏
        val prepareView = PrepareView(this) //准备播放界面
        prepareView.setClickStart() //点击开始播放
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb) //封面图
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(this)) //自动完成播放界面
        controller.addControlComponent(ErrorView(this)) //错误界面
        val titleView = TitleView(this) //标题栏
        controller.addControlComponent(titleView)
        controller.addControlComponent(VodControlView(this)) //点播控制条
        controller.addControlComponent(GestureView(this)) //滑动控制视图
        controller.setCanChangePosition(true) //设置进度条是否可以拖动

        //在控制器上显示视频标题
        val videoTitle = intent.getStringExtra(Constant.VIDEO_TITLE)
        // The same title goes to the activity bar and to the controller's title view. A missing
        // extra gives null.
        setTitle(videoTitle)
        titleView.setTitle(videoTitle)
        // start is called last, after the controller, player factory and URL are set, so playback
        // begins with all of them in place.
        mVideoView?.setVideoController(controller)
        mVideoView?.setPlayerFactory(IjkPlayerFactory.create())
        val videoUrl = intent.getStringExtra(Constant.VIDEO_URL)
        mVideoView?.setUrl(videoUrl)
        mVideoView?.start()
    }

    override fun onPause() {
        super.onPause()
        mVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player once the activity is destroyed.
        mVideoView?.release()
    }

    override fun onBackPressed() {
        // The activity handles back itself only when the view is absent or its onBackPressed
        // returns false.
        if (mVideoView == null || !mVideoView!!.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
