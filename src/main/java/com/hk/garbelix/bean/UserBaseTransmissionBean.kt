/*
 * Combines a TransmissionHeaderBean header with a UserTransmissionBodyBean body into one message.
 */
package com.hk.garbelix.bean

data class UserBaseTransmissionBean(
    var headers: TransmissionHeaderBean,
    var body: UserTransmissionBodyBean
)
