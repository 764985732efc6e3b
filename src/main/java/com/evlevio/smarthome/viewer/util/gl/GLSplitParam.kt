/*
 * Compiles two shader programs for one screen half, both sharing one vertex shader: one samples
 * three separate Y, U and V planes, and the other samples a Y plane plus an interleaved UV plane.
 * For each program it looks up the sampler and attribute locations and creates one texture name
 * per plane. The constructor issues GL calls, so it must run on a thread with a current GL
 * context. SplitScreenRendererHelper.drawYUV reads these handles and picks the set that matches
 * the frame format.
 */
package com.evlevio.smarthome.viewer.util.gl

import android.opengl.GLES20

class GLSplitParam(
    private val vertexShader: String,
    private val fragmentShader420P: String,
    private val fragmentShader420SP: String
) {

    /**
     * Each array has room for the single texture name that glGenTextures writes at offset 0, and
     * drawers read element 0.
     */
    val YUV420P_yTextures = IntArray(1)
    val YUV420P_uTextures = IntArray(1)
    val YUV420P_vTextures = IntArray(1)
    var YUV420SP_yTextures = IntArray(1)
    var YUV420SP_uvTextures = IntArray(1)
    val YUV420P_program: Int
    val YUV420P_yLocation: Int
    val YUV420P_uLocation: Int
    val YUV420P_vLocation: Int
    val YUV420P_positionLoc: Int
    val YUV420P_texCoordLoc: Int
    val YUV420P_scale: Int
    val YUV420SP_program: Int
    val YUV420SP_yLocation: Int
    val YUV420SP_uvLocation: Int
    val YUV420SP_positionLoc: Int
    val YUV420SP_texCoordLoc: Int
    val YUV420SP_scale: Int
    init {
        YUV420P_program = GLUtil.loadProgram(vertexShader, fragmentShader420P)
        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420P_yLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerY")
        GLES20.glGenTextures(1, YUV420P_yTextures, 0)
        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420P_uLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerU")
        GLES20.glGenTextures(1, YUV420P_uTextures, 0)
        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420P_vLocation = GLES20.glGetUniformLocation(YUV420P_program, "SamplerV")
        GLES20.glGenTextures(1, YUV420P_vTextures, 0)
        // These lookups return -1 when the linked program has no active variable of that name, and
        // GL ignores uniform calls made with -1.
        YUV420P_positionLoc = GLES20.glGetAttribLocation(YUV420P_program, "vPosition")
        YUV420P_texCoordLoc = GLES20.glGetAttribLocation(YUV420P_program, "a_texCoord")
        YUV420P_scale = GLES20.glGetUniformLocation(YUV420P_program, "scale")

        YUV420SP_program = GLUtil.loadProgram(vertexShader, fragmentShader420SP)
        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420SP_yLocation = GLES20.glGetUniformLocation(YUV420SP_program, "textureY")
        GLES20.glGenTextures(1, YUV420SP_yTextures, 0)
        GLES20.glEnable(GLES20.GL_TEXTURE_2D)
        YUV420SP_uvLocation = GLES20.glGetUniformLocation(YUV420SP_program, "textureUV")
        GLES20.glGenTextures(1, YUV420SP_uvTextures, 0)
        YUV420SP_positionLoc = GLES20.glGetAttribLocation(YUV420SP_program, "vPosition")
        YUV420SP_texCoordLoc = GLES20.glGetAttribLocation(YUV420SP_program, "a_texCoord")
        YUV420SP_scale = GLES20.glGetUniformLocation(YUV420SP_program, "scale")
    }
}
