package overlay;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view laid over the container of its host; added and showing tell whether it is in the
 * container and visible.
 */
public final class OverlayView {
    public final Host host;
    public final View contentView;
    public boolean showing;
    public boolean added;

    public OverlayView(Host host, View contentView) {
        this.host = host;
        this.contentView = contentView;
    }

    public static final class Host {
        public final ViewGroup container;

        public Host(ViewGroup container) {
            this.container = container;
        }
    }
}
