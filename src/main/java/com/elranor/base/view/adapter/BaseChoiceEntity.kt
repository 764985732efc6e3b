package com.elranor.base.view.adapter

/**
 * List选择意向，与 [BaseChoiceAdapter] 配合使用
 */
open class BaseChoiceEntity(
    /**
     * 是否被选中
     */
    @Transient
    var itemChecked: Boolean = false
)
