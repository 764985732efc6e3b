/*
 * Lists the selection modes: single, multiple, or none.
 */
package com.elranor.base.view.adapter

enum class ChoiceModel {
    SINGLE_CHOICE,
    MULTI_CHOICE,
    NONE
}
