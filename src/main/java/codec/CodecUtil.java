package codec;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

/**
 * Decoder look-up helpers, from media3's MediaCodecUtil.
 */
public final class CodecUtil {

    /** The other MIME type a decoder may take the format under (e.g. Dolby Vision as HEVC). */
    public static String getAlternativeType(Format format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(format);
    }
}
