package app.media;

import androidx.appcompat.app.z0_2;

/**
 * The tracks of a media session and the controller that places them.
 */
public final class PermissionUtils {
    public MediaTrack[] tracks;
    public z0_2 controller;
}
