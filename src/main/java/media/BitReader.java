/*
 * Reads bits, most significant first, from a ByteCursor's range, tracking the current byte and the
 * bit within it.
 */
package media;

/**
 * Reads bits, most significant first, from the rest of a ByteCursor.
 */
public final class BitReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public void load(ByteCursor cursor) {
        data = cursor.data;
        byteOffset = cursor.position;
        byteLimit = cursor.limit;
        bitOffset = 0;
    }

    /**
     * For example, if the byte is 0xA0 (1010 0000), readBits(3) returns 0b101 = 5 and leaves
     * bitOffset at 3.
     */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    public boolean hasBits(int count) {
        // The bits left are (byteLimit − byteOffset) × 8 − bitOffset.
        return (byteLimit - byteOffset) * 8 - bitOffset >= count;
    }

    /**
     * This skips the unread rest of a partly read byte.
     */
    public void byteAlign() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
        }
    }
}
