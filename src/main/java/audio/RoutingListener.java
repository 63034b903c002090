/*
 * The platform calls this on each routing change; routedDevice keeps the last non-null device and
 * is null until one arrives.
 */
package audio;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

/**
 * Follows the output device an audio track is routed to.
 */
public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final Object owner;
    public AudioDeviceInfo routedDevice;

    public RoutingListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        // When the track is not routed anywhere, the earlier device is kept.
        if (router.getRoutedDevice() != null) {
            routedDevice = router.getRoutedDevice();
        }
    }
}
