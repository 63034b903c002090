package audio;

import androidx.media3.common.AudioAttributes;

/**
 * The audio attributes playback uses unless told otherwise.
 */
public final class AudioSinkDefaults {
    public static final AudioAttributes INSTANCE = AudioAttributes.DEFAULT;
}
