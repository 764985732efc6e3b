/*
 * Callers run start, then addFrame once per bitmap, then finish. setDelay applies to the frames
 * added after it, and setRepeat only counts before the first frame, because the loop block is
 * written with the first frame. The first addFrame writes the screen descriptor, the fixed palette
 * and the optional loop block. Every frame then gets a control block, an image descriptor and LZW
 * data built from indexPixels. The fields out, started, firstFrame, width and height carry this
 * state between calls.
 */
package com.hk.garbelix.util.gif;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes bitmaps as the frames of an animated GIF. Colours are mapped onto one fixed 256 entry
 * palette (6 red x 7 green x 6 blue levels), and the image data is LZW compressed. The screen size
 * is taken from the first frame; later frames are scaled to it.
 */
public class AnimatedGifEncoder {

    /**
     * The levels give 6*7*6 = 252 palette colours, so entries 252 to 255 of the 256 are written as
     * black.
     */
    private static final int R_LEVELS = 6, G_LEVELS = 7, B_LEVELS = 6;

    private OutputStream out;
    private boolean started;
    private boolean firstFrame = true;
    private int width, height;
    /**
     * At -1 no loop block is written at all.
     */
    private int repeat = -1;
    /**
     * Stored in hundredths of a second, the unit GIF uses.
     */
    private int delay;

    /**
     * Number of times the animation plays again; 0 loops forever, -1 (the default) plays once.
     */
    public void setRepeat(int iter) {
        // Negative values are ignored, so once a count is set the encoder cannot go back to -1.
        if (iter >= 0) {
            repeat = iter;
        }
    }

    /**
     * Display time of each frame in milliseconds.
     */
    public void setDelay(int ms) {
        // For example, 125 ms gives 12.5, which rounds to 13 hundredths.
        delay = Math.round(ms / 10.0f);
    }

    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = os;
        try {
            writeString("GIF89a");
        } catch (IOException e) {
            return false;
        }
        started = true;
        // Resetting firstFrame makes a restarted encoder write a full new header with its first
        // frame.
        firstFrame = true;
        return true;
    }

    public boolean addFrame(Bitmap im) {
        // Before start, or after finish, frames are refused.
        if (im == null || !started) {
            return false;
        }
        try {
            if (firstFrame) {
                width = im.getWidth();
                height = im.getHeight();
                writeScreenDescriptor();
                writePalette();
                if (repeat >= 0) {
                    writeNetscapeExt();
                }
            }
            // Each frame must match the first frame's size; other sizes are scaled, with
            // filtering, to that size.
            Bitmap frame = im.getWidth() == width && im.getHeight() == height
                    ? im : Bitmap.createScaledBitmap(im, width, height, true);
            writeGraphicCtrlExt();
            writeImageDescriptor();
            writePixels(indexPixels(frame));
            // Cleared only after a frame has been written completely.
            firstFrame = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean finish() {
        if (!started) {
            return false;
        }
        started = false;
        try {
            // 0x3b is the GIF trailer. The stream is flushed, not closed; closing it is the
            // caller's job.
            out.write(0x3b);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private byte[] indexPixels(Bitmap frame) {
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            // Integer division truncates, so only a full 255 reaches the top level. Alpha is
            // ignored. For example, r=200, g=128, b=255 gives levels 3, 3 and 5, and index
            // (3*7+3)*6+5 = 149.
            int r = ((c >> 16) & 0xff) * (R_LEVELS - 1) / 255;
            int g = ((c >> 8) & 0xff) * (G_LEVELS - 1) / 255;
            int b = (c & 0xff) * (B_LEVELS - 1) / 255;
            // The largest index is (5*7+6)*6+5 = 251. The byte may read as negative, so readers
            // mask it with 0xff.
            indexed[i] = (byte) ((r * G_LEVELS + g) * B_LEVELS + b);
        }
        return indexed;
    }

    private void writeScreenDescriptor() throws IOException {
        writeShort(width);
        writeShort(height);
        // global colour table of 256 entries, 8 bits of colour resolution
        out.write(0x80 | 0x70 | 0x07);
        // Background colour index 0 and pixel aspect ratio 0 (none given).
        out.write(0);
        out.write(0);
    }

    private void writePalette() throws IOException {
        for (int i = 0; i < 256; i++) {
            // This is the inverse of the index formula in indexPixels. For i=149: r=149/42=3,
            // g=24%7=3, b=149%6=5. For i of 252 or more, r comes out as 6 and the entry is forced
            // to black.
            int r = i / (G_LEVELS * B_LEVELS), g = i / B_LEVELS % G_LEVELS, b = i % B_LEVELS;
            if (r >= R_LEVELS) {
                r = g = b = 0;
            }
            // Scales a level to 0..255. For example, red level 3 gives 3*255/5 = 153.
            out.write(r * 255 / (R_LEVELS - 1));
            out.write(g * 255 / (G_LEVELS - 1));
            out.write(b * 255 / (B_LEVELS - 1));
        }
    }

    /**
     * Application extension: introducer 0x21 0xff, an 11-byte identifier, then a 3-byte sub-block
     * holding 1 and the loop count little-endian, then the terminator.
     */
    private void writeNetscapeExt() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    /**
     * Graphic control block: 4 data bytes with packed flags 0 (no transparency or disposal), the
     * delay, transparent index 0, then the terminator.
     */
    private void writeGraphicCtrlExt() throws IOException {
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        out.write(0);
        writeShort(delay);
        out.write(0);
        out.write(0);
    }

    /**
     * Image separator; the frame sits at 0,0 with the full screen size, and the packed byte 0
     * means no local palette and no interlace.
     */
    private void writeImageDescriptor() throws IOException {
        out.write(0x2c);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        out.write(0);
    }

    /**
     * LZW with a minimum code size of 8, codes up to 12 bits, packed into sub-blocks.
     */
    private void writePixels(byte[] pixels) throws IOException {
        // Codes 0 to 255 stand for palette indices, 256 resets the table, 257 ends the data, and
        // new strings start at 258.
        final int clear = 256, end = 257;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        BitWriter bits = new BitWriter(data);
        // The key is the prefix code shifted left by 8 and ORed with the next index. Codes stay
        // below 4096, so every key fits in 20 bits.
        Map<Integer, Integer> table = new HashMap<>();
        int codeSize = 9, next = 258;
        bits.write(clear, codeSize);
        // The first pixel seeds the current string, so the loop starts at index 1.
        int prefix = pixels.length > 0 ? pixels[0] & 0xff : 0;
        for (int i = 1; i < pixels.length; i++) {
            int k = pixels[i] & 0xff;
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            // The string is already known, so it grows by one pixel and nothing is emitted yet.
            if (code != null) {
                prefix = code;
                continue;
            }
            // Emits the longest known string, before the new entry is added.
            bits.write(prefix, codeSize);
            if (next < 4096) {
                table.put(key, next++);
                // The width grows once next passes 1 << codeSize. For example, assigning code 512
                // makes next 513, so codes widen from 9 to 10 bits. Growth stops at 12 bits.
                if (next > (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                // The table is full at 4096 entries: a clear code goes out at the current width,
                // the table restarts at 9 bits, and this string is not stored.
                bits.write(clear, codeSize);
                table.clear();
                codeSize = 9;
                next = 258;
            }
            prefix = k;
        }
        // For an empty frame only the clear and end codes are written.
        if (pixels.length > 0) {
            bits.write(prefix, codeSize);
        }
        bits.write(end, codeSize);
        // Pads the last partial byte with zero bits.
        bits.flush();
        byte[] compressed = data.toByteArray();
        out.write(8);
        // Splits the data into sub-blocks of at most 255 bytes, each led by its length. For
        // example, 600 bytes become 255, 255 and 90; the zero byte after the loop ends the
        // sequence.
        for (int pos = 0; pos < compressed.length; pos += 255) {
            int len = Math.min(255, compressed.length - pos);
            out.write(len);
            out.write(compressed, pos, len);
        }
        out.write(0);
    }

    /**
     * Writes the value little-endian: 300 becomes 0x2c then 0x01.
     */
    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Each char is cut to one byte, so only ASCII text comes out unchanged.
            out.write((byte) s.charAt(i));
        }
    }

    /**
     * Packs codes least significant bit first, as GIF requires. At most 7 leftover bits plus one
     * 12-bit code are buffered at a time.
     */
    private static class BitWriter {
        private final OutputStream out;
        private int buffer, count;

        BitWriter(OutputStream out) {
            this.out = out;
        }

        void write(int code, int size) throws IOException {
            // The new code goes above the bits still waiting, which are sent first.
            buffer |= code << count;
            count += size;
            while (count >= 8) {
                out.write(buffer & 0xff);
                buffer >>>= 8;
                count -= 8;
            }
        }

        void flush() throws IOException {
            if (count > 0) {
                out.write(buffer & 0xff);
                buffer = 0;
                count = 0;
            }
        }
    }
}
