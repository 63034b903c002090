/*
 * Adapts AMap location updates to the app's view-change listener, passing each new AMapLocation
 * with callback type 100 as the only payload.
 */
package location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ralvotro.angpai.base.OnAppListener;

public final class LocationChangeForwarder implements AMapLocationListener {
    public final OnAppListener.OnViewChangeListener listener;

    public LocationChangeForwarder(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        // A null listener is tolerated: the update is silently dropped.
        if (listener != null) listener.onCallback(100, aMapLocation);
    }
}
