/*
 * Gives custom dialogs overridable hooks for background, size, position, dim and animation, and
 * setWindow copies all of them into the dialog window's layout parameters. setWindow runs in
 * onViewCreated and again in onStart. If there is no window yet, it returns without doing
 * anything, so the later run applies the settings once the dialog has started. Subclasses override
 * only the hooks they need.
 */
package com.hk.garbelix.dialogs.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.hk.garbelix.util.ScreenUtils

/**
 * des:自定义Dialog基类
 */
abstract class BaseCustomDialogFragment<DB : ViewDataBinding> : BaseDialogFragment<DB>() {
    /**
     * 设置背景是否透明
     * @return Boolean
     */
    protected open fun setTransparent(): Boolean {
        return true
    }

    /**
     * 设置弹框显示的宽度
     */
    protected open fun setDialogWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 设置弹框显示的高度
     */
    protected open fun setDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 设置对话框显示在什么位置
     */
    protected open fun setGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Returns an animation style resource; the default 0 means none is applied, because setWindow
     * uses the value only when it is positive.
     */
    protected open fun setAnimStyle(): Int {
        return 0
    }

    /**
     * 设置对话框弹出时背景颜色的透明度
     */
    protected open fun setDimAmount(): Float {
        return 0.5f
    }

    /**
     * 设置窗口的绝对位置x
     * 可以不设置，用DialogHeight和DialogWidth
     * 即使设置了LocationX和LocationY，同样要设置DialogHeight和DialogWidth
     */
    protected open fun setLocationX(): Int {
        // -1 marks the position as unset; any other value, including 0, counts as a set offset.
        return -1
    }

    /**
     * 设置窗口的绝对位置y
     * 可以不设置，用DialogHeight和DialogWidth
     * 即使设置了LocationX和LocationY，同样要设置DialogHeight和DialogWidth
     */
    protected open fun setLocationY(): Int {
        return -1
    }

    override fun onStart() {
        super.onStart()
        // Applies the hooks again once the dialog has started.
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindow()
    }

    /**
     * 设置对话框属性
     */
    fun setWindow() {
        val window: Window? = dialog?.window
        // Without a window there is nothing to configure, so the hooks are not read.
        if (window == null) {
            return
        } else {
            //设置window背景
            if (setTransparent()) window.setBackgroundDrawable(ColorDrawable(0x00000000))//Color.TRANSPARENT
            else window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            //获取属性
            val layoutParams = window.attributes

            //设置dialog的位置
            if (setFullScreen()) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            } else {
                //设置宽度
                if (setDialogWidth() == -1) layoutParams.width =
                    ScreenUtils.getScreenWidth(requireContext())
                else if (setDialogWidth() > 0) layoutParams.width = setDialogWidth()

                //设置高度
                if (setDialogHeight() == -1) layoutParams.height =
                    ScreenUtils.getScreenHeight(requireContext())
                else if (setDialogHeight() > 0) layoutParams.height = setDialogHeight()
            }
            //设置对话框背景透明度
            layoutParams.dimAmount = setDimAmount()
            //设置在屏幕什么位置显示
            if (setLocationX() != -1 && setLocationY() != -1) {
                layoutParams.gravity = Gravity.START or Gravity.TOP
                layoutParams.x = setLocationX()
                layoutParams.y = setLocationY()
            } else if (setLocationX() != -1 && setLocationY() == -1) {
                layoutParams.x = setLocationX()
                layoutParams.gravity = Gravity.CENTER_VERTICAL
            } else if (setLocationY() != -1 && setLocationX() == -1) {
                layoutParams.y = setLocationY()
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            } else {
                layoutParams.gravity = setGravity()
            }

            //设置动画
            if (setAnimStyle() > 0) {
                // The value is written straight into the window's attributes, and only when it is
                // a positive resource id.
                dialog?.window?.attributes?.also { it.windowAnimations = setAnimStyle() }
            }
            //一旦设置好属性，执行
            window.attributes = layoutParams
        }
    }
}
