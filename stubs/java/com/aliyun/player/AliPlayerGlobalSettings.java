// Stands in for the Aliyun player's global settings. Playback here is media3 ExoPlayer's, so
// loadClass preloads ExoPlayer's classes before the first player is built.
package com.aliyun.player;

import androidx.media3.exoplayer.ExoPlayer;

public final class AliPlayerGlobalSettings {
    public static void loadClass() {
        try {
            Class.forName(ExoPlayer.class.getName(), true, AliPlayerGlobalSettings.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
