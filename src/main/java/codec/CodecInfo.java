package codec;

import android.content.Context;
import android.media.MediaCodecInfo;

import androidx.media3.common.Format;

/**
 * A platform decoder of one MIME type and what it can play.
 */
public final class CodecInfo {
    public final String type;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecInfo(String type, MediaCodecInfo.CodecCapabilities capabilities) {
        this.type = type;
        this.capabilities = capabilities;
    }

    /**
     * Whether a video of the format's size fits the decoder (formats without a size always do).
     */
    public boolean isSupported(Context context, Format format, boolean tunneling) {
        if (format.width <= 0 || format.height <= 0 || capabilities.getVideoCapabilities() == null) {
            return !tunneling || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
        }
        return capabilities.getVideoCapabilities().isSizeSupported(format.width, format.height)
                && (!tunneling || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback));
    }

    /**
     * Whether the decoder takes the format's audio channels and sample rate (always for video).
     */
    public boolean isCompatible(Format format) {
        MediaCodecInfo.AudioCapabilities audio = capabilities.getAudioCapabilities();
        if (audio == null) {
            return true;
        }
        return (format.sampleRate <= 0 || audio.isSampleRateSupported(format.sampleRate))
                && (format.channelCount <= 0 || format.channelCount <= audio.getMaxInputChannelCount());
    }
}
