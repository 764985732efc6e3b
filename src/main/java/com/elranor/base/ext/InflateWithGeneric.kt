package com.elranor.base.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Inflates the binding named by the second type argument of obj's class (BaseVmDbActivity<VM, DB>)
 * through its generated static inflate(LayoutInflater); the activity owns it, so its LiveData reach the views.
 */
@Suppress("UNCHECKED_CAST")
fun <DB : ViewDataBinding> inflateWithGeneric(obj: Any, layoutInflater: LayoutInflater): DB {
    val clazz = findTypeArgument(obj.javaClass, 1)
    return (clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as DB)
        .apply { lifecycleOwner = obj as? LifecycleOwner }
}

/**
 * As above for fragments, through inflate(LayoutInflater, ViewGroup, boolean); the fragment's view owns it.
 */
@Suppress("UNCHECKED_CAST")
fun <DB : ViewDataBinding> inflateWithGeneric(
    obj: Any,
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean
): DB {
    val clazz = findTypeArgument(obj.javaClass, 1)
    return (clazz.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    ).invoke(null, layoutInflater, container, attachToParent) as DB).apply {
        lifecycleOwner = (obj as? Fragment)?.viewLifecycleOwner ?: obj as? LifecycleOwner
    }
}
