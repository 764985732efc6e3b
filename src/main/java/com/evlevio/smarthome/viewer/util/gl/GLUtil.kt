/*
 * Holds shared GL helpers that compile and link a shader program from source, and upload one 8-bit
 * image plane into a texture on a chosen texture unit. loadProgram calls loadShader for each
 * stage. On any failure it returns 0 instead of throwing and writes the GL info log through ZJLog,
 * so a 0 result means there is no usable program.
 */
package com.evlevio.smarthome.viewer.util.gl

import android.opengl.GLES20
import com.evlevio.smarthome.viewer.api.ZJLog
import java.nio.ByteBuffer

object GLUtil {
    private const val TAG = "GLUtil"

    /**
     * This acts on whatever texture is bound to GL_TEXTURE_2D on the active unit, so call it after
     * glBindTexture. OpenGL ES 2.0 requires linear filtering without mipmaps plus clamp-to-edge
     * wrapping for a non-power-of-two texture to be complete.
     */
    fun setGLTexParam() {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
    }

    /**
     * An index of 0, 1 or 2 selects texture unit 0 to 2, and any other value leaves unit 0
     * selected. The index is also written to the sampler uniform, which only affects the program
     * currently in use. The texture stores one byte per texel, so a 640x360 plane needs 230400
     * bytes in byteBuffer.
     */
    fun setGLYUVTexture(textureId: Int, localId: Int, index: Int, width: Int, height: Int, byteBuffer: ByteBuffer) {
        var textNo = GLES20.GL_TEXTURE0
        when (index) {
            0 -> {
                textNo = GLES20.GL_TEXTURE0
            }
            1 -> {
                textNo = GLES20.GL_TEXTURE1
            }
            2 -> {
                textNo = GLES20.GL_TEXTURE2
            }
        }
        GLES20.glActiveTexture(textNo)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)

        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            GLES20.GL_LUMINANCE,
            width,
            height,
            0,
            GLES20.GL_LUMINANCE,
            GLES20.GL_UNSIGNED_BYTE,
            byteBuffer
        )
        setGLTexParam()
        GLES20.glUniform1i(localId, index)
    }


    fun loadProgram(vertShaderSrc: String, fragShaderSrc: String): Int {
        val linked = IntArray(1)
        val vertShader = loadShader(GLES20.GL_VERTEX_SHADER, vertShaderSrc)
        if (vertShader == 0) {
            return 0
        }
        val fragShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragShaderSrc)
        if (fragShader == 0) {
            GLES20.glDeleteShader(vertShader)
            return 0
        }
        val program = GLES20.glCreateProgram()
        if (program == 0) {
            return 0
        }
        GLES20.glAttachShader(program, vertShader)
        GLES20.glAttachShader(program, fragShader)
        GLES20.glLinkProgram(program)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
        if (linked[0] == 0) {
            ZJLog.writeLogToFile(TAG, "Could not compile program $program:")
            ZJLog.writeLogToFile(TAG, GLES20.glGetProgramInfoLog(program))
            GLES20.glDeleteProgram(program)
            return 0
        }
        // Both shaders are still attached to the linked program, so GL only marks them for
        // deletion and frees them together with the program.
        GLES20.glDeleteShader(vertShader)
        GLES20.glDeleteShader(fragShader)
        return program
    }

    private fun loadShader(type: Int, shaderSrc: String): Int {
        val compiled = IntArray(1)
        val shader = GLES20.glCreateShader(type)
        if (shader == 0) {
            return 0
        }
        GLES20.glShaderSource(shader, shaderSrc)
        GLES20.glCompileShader(shader)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            ZJLog.writeLogToFile(TAG, "Could not compile shader $type:")
            ZJLog.writeLogToFile(TAG, GLES20.glGetShaderInfoLog(shader))
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }
}
