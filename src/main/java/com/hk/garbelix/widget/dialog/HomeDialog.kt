/*
 * Shows a dialog with a title, text, a header image and a body background, whose confirm button
 * can open a web page. Callers build it, fill it through the setters, set url, then call
 * showBottomDialog to show it as wide as the owning activity's screen. Views are bound by
 * ButterKnife in the init block, and each setter does nothing if its view is null. Both buttons
 * dismiss the dialog.
 */
package com.hk.garbelix.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hk.garbelix.R
import com.hk.garbelix.activity.WebViewActivity

class HomeDialog(context: Context) : Dialog(context, R.style.dialog) {
    @JvmField
    @BindView(R.id.tv_title)
    var tvTitle: TextView? = null

    @JvmField
    @BindView(R.id.tv_content)
    var tvContent: TextView? = null

    @JvmField
    @BindView(R.id.rl_head_bg)
    var headView: ImageView? = null

    @JvmField
    @BindView(R.id.ll_content_bg)
    var bodyView: View? = null

    /**
     * When non-empty, the confirm button passes it to WebViewActivity as web_url.
     */
    var url: String? = null

    fun setHomeTitle(title: String) {
        tvTitle?.setText(title);
    }

    fun setHomeContent(content: String) {
        tvContent?.setText(content);
    }

    fun setHomeHeadImg(img: String) {
        // An empty string skips loading and leaves the header view as it was.
        if (img.length > 0) {
            headView?.run {
                // Disk caching is off, so each call fetches the image again instead of reusing a
                // stored copy.
                Glide.with(this@HomeDialog.context)
                    .load(img)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(this) }
        }
    }

    fun setBodyImg(img: String) {
        if (img.length > 0) {
            // A custom target is used because the image becomes the background of a plain View,
            // which Glide cannot load into directly.
            Glide.with(context)
                .load(img)
                .apply(RequestOptions().centerCrop())
                .into(object : CustomTarget<Drawable>(){
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        bodyView?.setBackground(resource)
                    }
                })

        }
    }

    @OnClick(R.id.tv_gun_konws)
    fun gotoUrl() {
        // With no url the button only closes the dialog.
        if (!url.isNullOrEmpty()) {
            this.context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra("web_url", url)
            )
        }

        dismiss()
    }

    @OnClick(R.id.iv_clear)
    fun gotoClear() {
        dismiss()
    }

    fun showBottomDialog(activity: Activity) {
        setOwnerActivity(activity)
        setCanceledOnTouchOutside(true)
        try {
            // show comes first because the window's attributes are read and changed after it; any
            // exception here is caught and ignored, so the dialog keeps whatever state it reached.
            show()
            //设置dialog的大小
            val window: Window  = window!!
            val params: WindowManager.LayoutParams  = window.getAttributes();
            // Full display width of the owner activity, with height following the content.
            params.width = ownerActivity!!.windowManager.defaultDisplay.width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.attributes = params;
        } catch (e: Exception) {

        }
    }

    /**
     * Kept below the field declarations because Kotlin runs initializers in source order; placed
     * above, the fields' = null would overwrite the views ButterKnife just bound.
     */
    init {
        //取得布局文件
        val view = View.inflate(context, R.layout.dialog_home, null)
        ButterKnife.bind(this, view)

        //将布局设置给dialog
        setContentView(view)
    }
}
