/*
 * A transmission message made of one header part and one body part.
 */
package com.hk.garbelix.bean

data class BaseTransmissionBean(
    var headers: TransmissionHeaderBean,
    var body: TransmissionBodyBean
)
