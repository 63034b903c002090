package audio;

import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * Audio output capabilities assumed when the device cannot be asked.
 */
public final class AudioProfiles {
    public static final AudioCapabilities FALLBACK = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
}
