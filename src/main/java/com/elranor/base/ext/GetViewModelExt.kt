package com.elranor.base.ext

import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class of a BaseVmActivity/BaseVmFragment subclass: the first type argument of the
 * nearest generic superclass that names a class.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return findTypeArgument(obj.javaClass, 0) as VM
}

internal fun findTypeArgument(start: Class<*>, index: Int): Class<*> {
    var type: Class<*>? = start
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val arg = superType.actualTypeArguments.getOrNull(index)
            if (arg is Class<*>) return arg
            if (arg is ParameterizedType) return arg.rawType as Class<*>
        }
        type = type.superclass
    }
    throw IllegalStateException("${start.name} names no type argument $index")
}
