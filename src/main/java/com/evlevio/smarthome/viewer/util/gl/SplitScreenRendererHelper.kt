/*
 * Draws one YUV video frame into one half of a split view, showing a horizontal slice of the frame
 * with a thin white divider at its inner edge. The constructor builds the fragment shader sources
 * and vertex buffers for the left and right sides, with halfPercent baked into both.
 * initGLSplitParam then compiles these on the GL thread. drawYUV must come after that call, or it
 * returns without drawing. On each call it picks the side and the planar or semi-planar program,
 * uploads every plane of the frame again and draws a two-triangle quad.
 */
package com.evlevio.smarthome.viewer.util.gl

import android.opengl.GLES20
import com.evlevio.smarthome.viewer.bean.YUVRenderData
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

@Suppress("PrivatePropertyName")
class SplitScreenRendererHelper(private val VERTEX_SHADER: String, private val halfPercent: Float = 0.6f) {

    companion object {
        val LEFT_HALF_SCREEN_DIRECTION = 0
        val RIGHT_HALF_SCREEN_DIRECTION = 1
        /**
         * This is measured in texture coordinates, not pixels, so the divider's on-screen width
         * scales with the viewport.
         */
        val MID_LINE_WIDTH_HALF = 0.002F//分割像素线宽的一半
    }

    /**
     * These stay null until initGLSplitParam runs, and drawYUV skips drawing while the chosen side
     * is null.
     */
    private var leftGLParam: GLSplitParam? = null
    private var rightGLParam: GLSplitParam? = null

    /**
     * This is a shared template for both sides: the constructor rewrites its U column before
     * copying it into each buffer, so the array ends up holding the right-side values. V is 0 at
     * the top vertices, so the frame's first row is drawn at the top.
     */
    private val originVerticesData = floatArrayOf(
        // X, Y, Z, U, V
        -1F, 1F, 0.0f, 0f, 0f,//左上角顶点坐标
        -1F, -1F, 0.0f, 0f, 1f,//左下角顶点坐标
        1F, -1F, 0.0f, 1f, 1f,//右下角顶点坐标
        1F, 1F, 0.0f, 1f, 0f//右上角顶点坐标
    )

    /**
     * Two triangles, 0-1-2 and 0-2-3, cover the quad that fills the current viewport.
     */
    private val mIndicesData = shortArrayOf(0, 1, 2, 0, 2, 3)

    /**
     * Client-side arrays passed to GL must be direct buffers in native byte order; 6 shorts take
     * 12 bytes.
     */
    private val mIndices = ByteBuffer.allocateDirect(mIndicesData.size * 2).order(ByteOrder.nativeOrder()).asShortBuffer()

    private val left420PFragment: String
    private val left420SPFragment: String

    private val right420PFragment: String
    private val right420SPFragment: String

    private val leftVertices: FloatBuffer
    private val rightVertices: FloatBuffer


    init {
        left420PFragment = get420PFragment(LEFT_HALF_SCREEN_DIRECTION)
        left420SPFragment = get420SPFragment(LEFT_HALF_SCREEN_DIRECTION)
        right420PFragment = get420PFragment(RIGHT_HALF_SCREEN_DIRECTION)
        right420SPFragment = get420SPFragment(RIGHT_HALF_SCREEN_DIRECTION)
        mIndices.put(mIndicesData).position(0)
        // With the default halfPercent of 0.6, the left side samples U from 0 to 0.6 and the right
        // side samples from 0.4 to 1. The two halves therefore overlap on the middle fifth of the
        // frame.
        originVerticesData[0 * 5 + 3] = 0F//左上角 U
        originVerticesData[1 * 5 + 3] = 0F//左下角 U
        originVerticesData[2 * 5 + 3] = halfPercent//右下角 U
        originVerticesData[3 * 5 + 3] = halfPercent//右上角 U

        leftVertices =
            ByteBuffer.allocateDirect(originVerticesData.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        // The left buffer is copied here, before the U column is overwritten for the right side;
        // reordering these steps would give both sides the same slice.
        leftVertices.put(originVerticesData).position(0)

        originVerticesData[0 * 5 + 3] = 1 - halfPercent//左上角 U
        originVerticesData[1 * 5 + 3] = 1 - halfPercent//左下角 U
        originVerticesData[2 * 5 + 3] = 1f//右下角 U
        originVerticesData[3 * 5 + 3] = 1f//右上角 U

        rightVertices =
            ByteBuffer.allocateDirect(originVerticesData.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        rightVertices.put(originVerticesData).position(0)
    }

    fun drawYUV(is420SP: Boolean, direction: Int, zoomScale: Float, yuvRenderData: YUVRenderData) {
        var program: Int
        var positionLoc: Int
        var texCoordLoc: Int
        var yTexture: Int
        var yLocation: Int
        var uTexture: Int = 0
        var uLocation: Int = 0
        var vTexture: Int = 0
        var vLocation: Int = 0
        var uvTexture: Int = 0
        var uvLocation: Int = 0
        var scale: Int
        // Any direction other than LEFT_HALF_SCREEN_DIRECTION selects the right-side buffer and
        // parameters.
        val vertices = if (direction == LEFT_HALF_SCREEN_DIRECTION) leftVertices else rightVertices
        val glParam = (if (direction == LEFT_HALF_SCREEN_DIRECTION) leftGLParam else rightGLParam)
            ?: return
        if (is420SP) {
            program = glParam.YUV420SP_program
            positionLoc = glParam.YUV420SP_positionLoc
            texCoordLoc = glParam.YUV420SP_texCoordLoc
            yTexture = glParam.YUV420SP_yTextures[0]
            yLocation = glParam.YUV420SP_yLocation
            uvTexture = glParam.YUV420SP_uvTextures[0]
            uvLocation = glParam.YUV420SP_uvLocation
            scale = glParam.YUV420SP_scale

        } else {
            program = glParam.YUV420P_program
            positionLoc = glParam.YUV420P_positionLoc
            texCoordLoc = glParam.YUV420P_texCoordLoc
            yTexture = glParam.YUV420P_yTextures[0]
            yLocation = glParam.YUV420P_yLocation
            uTexture = glParam.YUV420P_uTextures[0]
            uLocation = glParam.YUV420P_uLocation
            vTexture = glParam.YUV420P_vTextures[0]
            vLocation = glParam.YUV420P_vLocation
            scale = glParam.YUV420P_scale
        }
        // The program must be in use before the glUniform calls below, because uniforms are set on
        // the current program.
        GLES20.glUseProgram(program)

        //加载顶点坐标
        vertices.position(0)
        // Each vertex is 5 floats, or 20 bytes. GL starts reading at the buffer's current
        // position, so position 0 yields X, Y and Z. The reset above is needed because the
        // previous draw left the position at 3.
        GLES20.glVertexAttribPointer(
            positionLoc, 3, GLES20.GL_FLOAT,
            false, 5 * 4, vertices
        )
        // Starting three floats in makes the texture-coordinate pointer begin at the first
        // vertex's U, with the same 20-byte stride.
        vertices.position(3)
        //加载纹理坐标
        GLES20.glVertexAttribPointer(
            texCoordLoc, 2, GLES20.GL_FLOAT,
            false, 5 * 4, vertices
        )
        GLES20.glEnableVertexAttribArray(positionLoc)
        GLES20.glEnableVertexAttribArray(texCoordLoc)

        //加载纹理
        GLUtil.setGLYUVTexture(yTexture, yLocation, 0, yuvRenderData.renderWidth, yuvRenderData.renderHeight,yuvRenderData.yBuffer)
        // Y goes to unit 0, U or UV to unit 1 and V to unit 2, and each sampler uniform is set to
        // its unit. Chroma planes are half size in each direction, and integer division drops an
        // odd pixel, so 641x361 gives 320x180.
        if (is420SP) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uvTexture)
            // LUMINANCE_ALPHA stores two bytes per texel, which the fragment shader reads as .r
            // for U and .a for V. uvBuffer must therefore interleave U then V, and a 640x360 frame
            // needs 115200 bytes.
            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                GLES20.GL_LUMINANCE_ALPHA,
                yuvRenderData.renderWidth / 2,
                yuvRenderData.renderHeight / 2,
                0,
                GLES20.GL_LUMINANCE_ALPHA,
                GLES20.GL_UNSIGNED_BYTE,
                yuvRenderData.uvBuffer
            )
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glUniform1i(uvLocation, 1)
        } else {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uTexture)
            // Each planar chroma buffer holds one byte per texel, which is 57600 bytes for a
            // 640x360 frame.
            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                GLES20.GL_LUMINANCE,
                yuvRenderData.renderWidth / 2,
                yuvRenderData.renderHeight / 2,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                yuvRenderData.uBuffer
            )
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glUniform1i(uLocation, 1)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vTexture)
            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                GLES20.GL_LUMINANCE,
                yuvRenderData.renderWidth / 2,
                yuvRenderData.renderHeight / 2,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                yuvRenderData.vBuffer
            )
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glUniform1i(vLocation, 2)
        }
        // Neither fragment shader declares scale, so zoomScale only has an effect if VERTEX_SHADER
        // has that uniform; otherwise the location is -1 and GL ignores the call.
        GLES20.glUniform1f(scale, zoomScale)
        GLES20.glDrawElements(
            GLES20.GL_TRIANGLES, mIndicesData.size, GLES20.GL_UNSIGNED_SHORT, mIndices
        )
    }

    /**
     * Builds the planar shader for one side, with halfPercent written into the source as literals.
     * tc is the texture-coordinate varying that VERTEX_SHADER must output. On the left side,
     * fragments with tc.x above about 0.598 (using the defaults) are painted white, and on the
     * right side, those below about 0.402. Every other fragment samples each plane at tc, centres
     * U and V on 0, and multiplies by a fixed 3x3 matrix to get RGB.
     */
    fun get420PFragment(direction: Int): String {
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D SamplerY;\n" +
                "uniform sampler2D SamplerU;\n" +
                "uniform sampler2D SamplerV;\n" +
                "void main()\n" +
                "{\n" +
                "    if (${if (direction == LEFT_HALF_SCREEN_DIRECTION) "tc.x > ${halfPercent - MID_LINE_WIDTH_HALF}" else "tc.x < ${1 - halfPercent + MID_LINE_WIDTH_HALF}"}) {\n" +
                "        gl_FragColor = vec4(1, 1, 1, 1);\n" +
                "    } else {\n" +
                "        mediump vec3 yuv;\n" +
                "        lowp vec3 rgb;\n" +
                "        lowp float x = tc.x;\n" +
                "        if (${if (direction == LEFT_HALF_SCREEN_DIRECTION) "tc.x > ${halfPercent}" else "tc.x < ${1 - halfPercent}"}) {\n" +
                "            discard;\n" +
                "        } else {\n" +
                "            yuv.x = texture2D(SamplerY, vec2(x, tc.y)).r;\n" +
                "            yuv.y = texture2D(SamplerU, vec2(x, tc.y)).r - 0.5;\n" +
                "            yuv.z = texture2D(SamplerV, vec2(x, tc.y)).r - 0.5;\n" +
                "            rgb = mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv;\n" +
                "            gl_FragColor = vec4(rgb, 1);\n" +
                "        }\n" +
                "    }\n" +
                "}\n"
    }

    /**
     * This follows the same layout as get420PFragment, but U and V come from the red and alpha
     * channels of the single interleaved texture.
     */
    fun get420SPFragment(direction: Int): String {
        return "varying lowp vec2 tc;\n" +
                "uniform sampler2D textureY;\n" +
                "uniform sampler2D textureUV;\n" +
                "void main()\n" +
                "{\n" +
                "    if (${if (direction == LEFT_HALF_SCREEN_DIRECTION) "tc.x > ${halfPercent - MID_LINE_WIDTH_HALF}" else "tc.x < ${1 - halfPercent + MID_LINE_WIDTH_HALF}"}) {\n" +
                "        gl_FragColor = vec4(1, 1, 1, 1);\n" +
                "    } else {\n" +
                "        lowp float x = tc.x;\n" +
                "        if (${if (direction == LEFT_HALF_SCREEN_DIRECTION) "tc.x > ${halfPercent}" else "tc.x < ${1 - halfPercent}"}) {\n" +
                "            discard;\n" +
                "        } else {\n" +
                "            mediump vec3 yuv;\n" +
                "            yuv.x = texture2D(textureY, vec2(x, tc.y)).r;\n" +
                "            yuv.y = texture2D(textureUV, vec2(x, tc.y)).r - 0.5;\n" +
                "            yuv.z = texture2D(textureUV, vec2(x, tc.y)).a - 0.5;\n" +
                "            lowp vec3 rgb = mat3(1, 1, 1, 0, -0.39465, 2.03211, 1.13983, -0.58060, 0) * yuv;\n" +
                "            gl_FragColor = vec4(rgb, 1.0);\n" +
                "        }\n" +
                "    }\n" +
                "}"
    }

    /**
     * Creates GL programs and textures, so it must run with a current GL context. Objects from an
     * earlier context are not valid in a new one, so call it again after the context is recreated.
     */
    fun initGLSplitParam() {
        leftGLParam = GLSplitParam(VERTEX_SHADER, left420PFragment, left420SPFragment)
        rightGLParam = GLSplitParam(VERTEX_SHADER, right420PFragment, right420SPFragment)
    }

}
