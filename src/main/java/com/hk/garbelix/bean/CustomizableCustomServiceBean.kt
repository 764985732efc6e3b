/*
 * Mutable holder for a custom service request's account, device, SIM, period and problem.
 */
package com.hk.garbelix.bean

data class CustomizableCustomServiceBean(
    var account: String,
    var deviceName: String?,
    var simInfo: String?,
    var timePeriod: String?,
    var problemType: String?
) {

}
