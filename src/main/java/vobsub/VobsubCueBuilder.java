package vobsub;

import android.graphics.Rect;

import java.util.Arrays;

import media.BitReader;

/**
 * What a VobSub picture packet says about its cue: palette, colours, area and the two interlaced
 * run-length fields.
 */
public final class VobsubCueBuilder {
    public int[] palette;
    public boolean hasPlane;
    public int planeWidth;
    public int planeHeight;
    public boolean hasColors;
    public final int[] colors = new int[4];
    public Rect boundingBox;
    public int firstFieldOffset = -1;
    public int secondFieldOffset = -1;

    public static int paletteColor(int index, int[] palette) {
        return index < palette.length ? palette[index] : palette[0];
    }

    /** The colour with a 4-bit alpha. */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha * 17) << 24);
    }

    /**
     * Decodes one field (the odd or the even lines) of the picture into pixels.
     */
    public void decodeField(BitReader bits, boolean oddField, Rect rect, int[] pixels) {
        int width = rect.width();
        int height = rect.height();
        int y = oddField ? 1 : 0;
        int out = y * width;
        while (y < height) {
            int x = 0;
            while (x < width) {
                int value = 0;
                boolean ended = false;
                for (int shift = 1; value < shift && shift <= 0x40; shift <<= 2) {
                    if (!bits.hasBits(4)) {
                        ended = true;
                        break;
                    }
                    value = (value << 4) | bits.readBits(4);
                }
                int colorIndex = ended ? 0 : value & 3;
                int run = ended || value < 4 ? width : value >> 2;
                int length = Math.min(run, width - x);
                Arrays.fill(pixels, out, out + length, colors[colorIndex]);
                out += length;
                x += length;
            }
            y += 2;
            out = y * width;
            bits.byteAlign();
        }
    }
}
