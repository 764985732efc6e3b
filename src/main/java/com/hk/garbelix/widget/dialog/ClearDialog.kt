package com.hk.garbelix.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.hk.garbelix.R

/**
 * Shows a modal animation from the raw resource clear in a small dialog that a touch outside does
 * not dismiss. The view is built in onCreateView, while size and dimming are applied in onStart,
 * once the dialog's window is available.
 */
class ClearDialog : DialogFragment() {
    private  var ivTip: ImageView? = null
    private var text: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //样式设置
        setStyle(STYLE_NO_TITLE, R.style.loading_Dialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //去掉标题栏
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.clear_dialog,null)
        text = view.findViewById(R.id.tv_dialog_content)
        ivTip = view.findViewById(R.id.progress)
        // Glide loads the raw resource straight into the progress ImageView, so the image shows in
        // that view as soon as Glide has loaded it.
        val builder = Glide.with(context!!)
            .load(R.raw.clear)
        builder.into(ivTip!!)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCanceledOnTouchOutside(false)
            //在onStart方法中设置dialog的各种参数
            val dailog: Window  = window!!
            //设置大小为自适应
            dailog.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val attributes: WindowManager.LayoutParams  = dailog.attributes
            //背景暗度
            attributes.dimAmount = 0.2F
            //背景变暗
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dailog.attributes = attributes
        }
    }
}
