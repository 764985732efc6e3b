/*
 * Callback interface in which two methods receive a problem-list or common-problem bean, and
 * gotoPre and gotoHome take no arguments.
 */
package com.hk.garbelix.util

import com.hk.garbelix.bean.HhCommonProblemBean
import com.hk.garbelix.bean.HhProblemListBean

interface CustomerServiceCallBack {
    fun listCallback(dataBean: HhProblemListBean.HhProblemListListBean)

    fun mainItemCallBack(dataBean: HhCommonProblemBean.HhCommonProblemDataBean)

    fun gotoPre()
    fun gotoHome()
}
