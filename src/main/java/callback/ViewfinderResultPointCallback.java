package callback;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.ralvotro.angpai.module.qr.view.ViewfinderView;

/**
 * Hands the points the decoder finds while scanning to the viewfinder, which marks them.
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {
    public final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
