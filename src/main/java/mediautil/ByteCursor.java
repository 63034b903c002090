package mediautil;

import androidx.media3.common.util.ParsableByteArray;

/**
 * The bytes of one SEI message, read with media3's ParsableByteArray.
 */
public final class ByteCursor {
    public final ParsableByteArray bytes;

    public ByteCursor(ParsableByteArray bytes) {
        this.bytes = bytes;
    }
}
