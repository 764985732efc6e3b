package com.evlevio.smarthome.viewer.util.gl

import java.nio.ByteBuffer

/**
 * description: YUV 相关操作
 */
object YUVOperation {

    /**
     * 对 YUV420 平面格式的数据进行裁剪
     * @param yData                Y 通道数据
     * @param uData                U 通道数据
     * @param vData                V 通道数据
     * @param width                原始 Y 数据宽度
     * @param height               原始 Y 数据高度
     * @param cropPercent          裁剪百分比（1-99）
     * @param cropFromRight        true 代表裁剪右侧，false 裁剪左侧
     */
    fun cropYUV420(
        yData: ByteArray?, uData: ByteArray?, vData: ByteArray?,
        width: Int, height: Int, cropPercent: Int, cropFromRight: Boolean,
    ): Triple<ByteArray, ByteArray, ByteArray> {
        // 校验裁剪百分比合法性，裁剪百分比必须在 1 到 99 之间
        require(cropPercent in 1..99) { "cropPercent 值 必须在 1 - 99 之间" }
        // 根据裁剪百分比计算裁剪后的 Y 数据宽度（保证为偶数）
        var croppedWidth: Int = width * (100 - cropPercent) / 100
        // Round down to an even width so every chroma column covers exactly two luma columns, e.g.
        // width 1282 at 50% gives 641, which becomes 640 with a chroma width of 320.
        if (croppedWidth % 2 != 0) {
            croppedWidth--
        }
        // U/V 数据宽度是 Y 数据宽度的一半
        val croppedUvPixelWidth: Int = croppedWidth / 2
        // UV 数据的高度是 Y 数据高度的一半
        val croppedUvHeight: Int = height / 2

        // 裁剪位置：右侧裁剪时从右边起始，左侧裁剪时从 0 开始
        val yStartX: Int = if (cropFromRight) width - croppedWidth else 0
        // UV 数据的起始位置也要相应地除以 2
        val uvStartX: Int = if (cropFromRight) (width / 2) - croppedUvPixelWidth else 0

        // 申请裁剪后的新数据数组
        val newYData = ByteArray(croppedWidth * height)
        // Each chroma plane is (croppedWidth / 2) * (height / 2) bytes, e.g. 320 * 360 for a
        // 640x720 luma crop.
        val newUData = ByteArray(croppedUvPixelWidth * croppedUvHeight)
        val newVData = ByteArray(croppedUvPixelWidth * croppedUvHeight)

        for (y: Int in 0 until height) {
            // Source rows keep the original stride width; only the destination is packed at
            // croppedWidth.
            System.arraycopy(yData, y * width + yStartX, newYData, y * croppedWidth, croppedWidth)
        }

        for (y: Int in 0 until croppedUvHeight) {
            // 计算 UV 数据中的正确偏移量
            val srcOffset: Int = (width / 2) * y + uvStartX
            // U and V share one offset because both planes have the same stride, width / 2.
            val dstOffset: Int = y * croppedUvPixelWidth
            // 复制 U 数据
            System.arraycopy(uData, srcOffset, newUData, dstOffset, croppedUvPixelWidth)
            // 复制 V 数据
            System.arraycopy(vData, srcOffset, newVData, dstOffset, croppedUvPixelWidth)
        }
        return Triple(newYData, newUData, newVData)
    }

    /**
     * YUV420P 格式数据裁剪，保留左侧或右侧的 40%
     * @param yData            Y 通道数据
     * @param uData            U 通道数据
     * @param vData            V 通道数据
     * @param width            原始 Y 数据宽度
     * @param height           原始 Y 数据高度
     * @param cropFromRight    true 代表裁剪右侧，false 裁剪左侧
     */
    fun cropYUV420P(
        yData: ByteArray?, uData: ByteArray?, vData: ByteArray?,
        width: Int, height: Int, cropFromRight: Boolean,
    ): Triple<ByteArray, ByteArray, ByteArray> {
        // 保留宽度的 40% 作为裁剪后的 Y 数据宽度
        val croppedWidth: Int = width * 40 / 100
        // 在 YUV420P 格式中，U/V 数据宽度是 Y 数据宽度的一半
        val croppedUvWidth: Int = croppedWidth / 2
        // 同样，裁剪 Y 数据，UV 数据也需要计算裁剪起始位置
        val yStartX: Int = if (cropFromRight) width * 60 / 100 else 0
        // Example: width 1280 gives a luma start of 768 with width 512, and a chroma start of 384
        // with width 256.
        val uvStartX: Int = if (cropFromRight) (width / 2) * 60 / 100 else 0
        // 裁剪后的新数据数组
        val newYData = ByteArray(croppedWidth * height)
        // UV 数据的高度为 Y 数据高度的一半
        val newUData = ByteArray(croppedUvWidth * (height / 2))
        val newVData = ByteArray(croppedUvWidth * (height / 2))

        // 复制 Y 数据：对于每一行，复制从 yStartX 开始的 croppedWidth 个字节
        for (y: Int in 0 until height) {
            val srcOffset: Int = y * width + yStartX
            val dstOffset: Int = y * croppedWidth
            System.arraycopy(yData, srcOffset, newYData, dstOffset, croppedWidth)
        }

        // 复制 U 和 V 数据：对于每一行，复制从 uvStartX 开始的 croppedUvWidth 个字节
        for (y: Int in 0 until height / 2) {
            val srcOffset: Int = y * (width / 2) + uvStartX
            val dstOffset: Int = y * croppedUvWidth
            System.arraycopy(uData, srcOffset, newUData, dstOffset, croppedUvWidth)
            System.arraycopy(vData, srcOffset, newVData, dstOffset, croppedUvWidth)
        }
        return Triple(newYData, newUData, newVData)
    }

    /**
     * 重新组合YUV数据；YUV 420 格式，所以 U V 分量的宽高是 Y 分量的一半
     *
     * @param is420SP 为 true 时使用交叉的 bytes_uv，为 false 时使用分开的 bytes_u 和 bytes_v
     */
    fun yuvSplitByteArrayToYUV(
        is420SP: Boolean,
        bytes_y: ByteArray,
        bytes_u: ByteArray,
        bytes_v: ByteArray,
        bytes_uv: ByteArray,
        yuv_w: Int,
        yuv_h: Int,
    ): ByteArray {
        // The output holds the full Y plane followed by interleaved V/U pairs, so it is 1.5 bytes
        // per pixel.
        val outdata = ByteArray(yuv_w * yuv_h * 3 / 2)
        var outIndex = 0
        var uvIndex = 0

        System.arraycopy(bytes_y, 0, outdata, 0, yuv_w * yuv_h)
        outIndex += yuv_w * yuv_h
        if (is420SP) {
            // 交换每对 UV 字节的顺序
            uvIndex = 1
            // uvIndex starts at 1, so each step reads the pair (uvIndex - 1, uvIndex) and writes it
            // reversed; an odd trailing byte is dropped.
            while (uvIndex < bytes_uv.size) {
                outdata[outIndex++] = bytes_uv[uvIndex]
                outdata[outIndex++] = bytes_uv[uvIndex - 1]
                uvIndex += 2
            }
        } else {
            // 按 V、U 交替写入
            var chromaIndex = 0
            // This writes (yuv_h / 2) * (yuv_w / 2) pairs, which exactly fills the chroma half
            // when both dimensions are even.
            for (i in 0..yuv_h / 2 - 1) {
                for (j in 0 until yuv_w / 2) {
                    outdata[outIndex++] = bytes_v[chromaIndex]
                    outdata[outIndex++] = bytes_u[chromaIndex]
                    chromaIndex++
                }
            }
        }

        return outdata
    }

    /**
     * 对 YUV420 数据进行裁剪。
     *
     * 该方法通过指定裁剪方向（左侧或右侧）和裁剪比例，从原始的 YUV 数据（以 ByteBuffer 形式提供）中截取子图像，
     * 新生成裁剪后的 Y、U、V 数据，其中 Y 数据的宽度为裁剪后的宽度，而 U 和 V 数据的宽度为裁剪后 Y 宽度的一半，
     * 高度均为原始高度的一半。
     *
     * @param yBuffer       原始 Y 通道数据，ByteBuffer 格式
     * @param uBuffer       原始 U 通道数据，ByteBuffer 格式
     * @param vBuffer       原始 V 通道数据，ByteBuffer 格式
     * @param width         原始 Y 通道数据的宽度
     * @param height        原始 Y 通道数据的高度
     * @param cropFromRight 是否从右侧裁剪，true 表示从右侧裁剪，false 表示从左侧裁剪
     * @param cropRatio     裁剪比例，即保留宽度占原始宽度的比例
     */
    fun cropYUV420(
        yBuffer: ByteBuffer, uBuffer: ByteBuffer, vBuffer: ByteBuffer,
        width: Int,
        height: Int,
        cropFromRight: Boolean,
        cropRatio: Float,
    ): Triple<ByteBuffer, ByteBuffer, ByteBuffer> {

        // 计算裁剪后的宽度，并确保为偶数
        var croppedWidth = (width * cropRatio).toInt()
        // Example: width 1920 at ratio 0.3 gives 576, which is already even.
        if (croppedWidth % 2 != 0) {
            croppedWidth--
        }

        // 计算新的缓冲区大小
        val newYSize = croppedWidth * height
        // This equals (croppedWidth / 2) * (height / 2) only when height is even.
        val newUSize = newYSize / 4
        val newVSize = newYSize / 4

        // 创建新的缓冲区
        val newYBuffer = ByteBuffer.allocate(newYSize)
        val newUBuffer = ByteBuffer.allocate(newUSize)
        val newVBuffer = ByteBuffer.allocate(newVSize)

        // 裁剪Y分量
        for (i in 0..<height) {
            var startIndex = i * width
            if (cropFromRight) {
                startIndex += width - croppedWidth
            }
            val yArray = ByteArray(croppedWidth)
            // Rows are not contiguous, so the position is reset for each row; get() advances it
            // and leaves the source buffers moved.
            yBuffer.position(startIndex)
            yBuffer.get(yArray)
            newYBuffer.put(yArray)
        }

        // 裁剪U和V分量
        for (i in 0..<height / 2) {
            var sourcePos: Int
            if (cropFromRight) {
                // A right crop starts chroma at column width / 2 - croppedWidth / 2.
                sourcePos = i * (width / 2) + (width / 2 - croppedWidth / 2)
            } else {
                sourcePos = i * (width / 2)
            }

            // One array serves both U and V because put() copies its bytes out before the next
            // get() overwrites them.
            val uvArray = ByteArray(croppedWidth / 2)

            uBuffer.position(sourcePos)
            uBuffer.get(uvArray)
            newUBuffer.put(uvArray)

            vBuffer.position(sourcePos)
            vBuffer.get(uvArray)
            newVBuffer.put(uvArray)
        }
        // put() leaves each new buffer's position after its data, so flip them to be read from 0.
        newYBuffer.flip()
        newUBuffer.flip()
        newVBuffer.flip()
        return Triple(newYBuffer, newUBuffer, newVBuffer)
    }

}
