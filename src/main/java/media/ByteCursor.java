package media;

/**
 * Reads big-endian values from a byte array between position and limit (as media3's
 * ParsableByteArray, with its fields open).
 */
public final class ByteCursor {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** Reads data up to limit, from the start. */
    public void wrap(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** An empty array of size bytes to fill. */
    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        limit = size;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int remaining() {
        return limit - position;
    }

    public void skip(int count) {
        position += count;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | readUnsignedShort();
    }

    /** Copies length bytes into target from offset. */
    public void readBytes(int offset, int length, byte[] target) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
