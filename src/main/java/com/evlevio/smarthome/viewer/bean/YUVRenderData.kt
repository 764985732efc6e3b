/*
 * Carries one frame's render size and its Y, U, V and interleaved UV byte buffers. equals and
 * hashCode compare all six properties.
 */
package com.evlevio.smarthome.viewer.bean

import java.nio.ByteBuffer

data class YUVRenderData(
    val renderWidth: Int,
    val renderHeight: Int,
    val yBuffer: ByteBuffer,
    val uBuffer: ByteBuffer,
    val vBuffer: ByteBuffer,
    val uvBuffer: ByteBuffer
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YUVRenderData) return false

        if (renderWidth != other.renderWidth) return false
        if (renderHeight != other.renderHeight) return false
        // ByteBuffer equality compares only the remaining bytes from position to limit. Frames
        // with matching unread bytes are equal, and moving a buffer's position changes the result.
        if (yBuffer != other.yBuffer) return false
        if (uBuffer != other.uBuffer) return false
        if (vBuffer != other.vBuffer) return false
        if (uvBuffer != other.uvBuffer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = renderWidth
        result = 31 * result + renderHeight
        // ByteBuffer hashes also come from the remaining bytes, so the hash changes whenever
        // buffer contents or positions change.
        result = 31 * result + yBuffer.hashCode()
        result = 31 * result + uBuffer.hashCode()
        result = 31 * result + vBuffer.hashCode()
        result = 31 * result + uvBuffer.hashCode()
        return result
    }
}
