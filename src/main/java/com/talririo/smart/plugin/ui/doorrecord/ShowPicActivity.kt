/*
 * Shows the image at the "face_url" extra full screen without the common title bar, loading it
 * with Glide. Any touch that reaches the activity closes it.
 */
package com.talririo.smart.plugin.ui.doorrecord

import android.view.MotionEvent
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.hk.garbelix.activity.setting.BaseActivity
import com.hk.hiseex.R

@Route(path = "/home/showPic")
class ShowPicActivity : BaseActivity() {
    override fun layoutRes(): Int {
        return R.layout.home_door_record_photo
    }

    override fun useCommonTitle(): Boolean {
        return false
    }

    override fun initView() {
        val faceUrl = intent.getStringExtra("face_url") ?: ""
        val largeImg: ImageView = findViewById(R.id.large_img)
        Glide.with(this).load(faceUrl).into(largeImg)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Runs on the first touch event of any kind. The transition override follows finish so
        // that the zoom-exit animation applies.
        finish()
        overridePendingTransition(0, R.anim.zoom_exit)
        return super.onTouchEvent(event)
    }
}
