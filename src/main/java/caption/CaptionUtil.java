package caption;

import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;

import mediautil.ByteCursor;

/**
 * Closed captions carried in SEI messages, written to caption tracks by media3's CeaUtil.
 */
public final class CaptionUtil {

    public static void consume(long timeUs, ByteCursor byteCursor, TrackOutput[] outputs) {
        CeaUtil.consume(timeUs, byteCursor.bytes, outputs);
    }
}
