/*
 * Provides resource lookups for colors, strings, string arrays, drawables and dimensions as paired
 * extensions: the Context form reads from that context, the Any form from the BaseApp instance, so
 * code without a Context can still fetch resources.
 */
package com.elranor.base.ext

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.elranor.base.base.BaseApp

/**
 * 获取颜色
 */
fun Context.color(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Any.color(id: Int): Int {
    return ContextCompat.getColor(BaseApp.getInstance(), id)
}

/**
 * 获取资源字符串
 */
fun Context.string(id: Int): String {
    return resources.getString(id)
}

fun Any.string(id: Int): String {
    return BaseApp.getInstance().resources.getString(id)
}

/** The same, with the owner passed first: a context resolves it, anything else BaseApp. */
@JvmName("stringOf")
fun string(owner: Any, id: Int): String {
    // Both branches read the same, but after the is check the smart cast makes the compiler pick
    // the Context extension in the first branch.
    return if (owner is Context) owner.string(id) else owner.string(id)
}


/**
 * 获取资源字符串数组
 */
fun Context.stringArray(id: Int): Array<String> {
    return resources.getStringArray(id)
}

fun Any.stringArray(id: Int): Array<String> {
    return BaseApp.getInstance().resources.getStringArray(id)
}

/**
 * 获取资源图片
 */
fun Context.drawable(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun Any.drawable(id: Int): Drawable? {
    return ContextCompat.getDrawable(BaseApp.getInstance(), id)
}

/** The same, with the owner passed first. */
@JvmName("drawableOf")
fun drawable(owner: Any, id: Int): Drawable? {
    return if (owner is Context) owner.drawable(id) else owner.drawable(id)
}

/**
 * 获取资源尺寸
 */
fun Context.dimenPx(id: Int): Int {
    // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least one pixel,
    // while dimen below returns the unrounded Float.
    return resources.getDimensionPixelSize(id)
}

fun Any.dimenPx(id: Int): Int {
    return BaseApp.getInstance().resources.getDimensionPixelSize(id)
}

fun Context.dimen(id: Int): Float {
    return resources.getDimension(id)
}

fun Any.dimen(id: Int): Float {
    return BaseApp.getInstance().resources.getDimension(id)
}
