package com.talririo.smart.plugin.ui.home.model

/** The text of the time last picked. */
class RecognitionViewModel {
    private var dateDes = ""

    fun setDateDes(des: String) {
        dateDes = des
    }

    fun getDateDes(): String = dateDes
}
