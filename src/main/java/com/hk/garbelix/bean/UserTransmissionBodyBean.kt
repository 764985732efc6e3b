/*
 * Data class of five nullable strings, including configs and alarm_interval, so any field may be
 * null.
 */
package com.hk.garbelix.bean

data class UserTransmissionBodyBean(var name: String?,
                                    var phone: String?,
                                    var email: String?,
                                    var configs: String?,
                                    var alarm_interval: String?)
