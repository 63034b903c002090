/*
 * One click handler class serves three buttons of the search share popup, chosen by the type given
 * at construction: 0 saves a capture of the share layout, 1 shares it, and any other value just
 * hides the popup.
 */
package app.goods;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralvotro.angpai.base.xxbase.PermissionTools;
import com.ralvotro.angpai.module.goods.pop.GdelSearchPop;
import com.ralvotro.angpai.tools.ShareHelper;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class PopButtonClickListener extends SingleClickListener {
    public final int type;
    public final GdelSearchPop pop;

    public PopButtonClickListener(GdelSearchPop pop, int i) {
        super();
        this.type = i;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (type) {
            case 0:
                GdelSearchPop gdelSearchPop = pop;
                // Saving waits for the storage permission request, and SavePictureCallback does
                // the capture and save when invoked. The popup's context must be a
                // FragmentActivity or the cast throws.
                PermissionTools.request((FragmentActivity) gdelSearchPop.getContext(), new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new SavePictureCallback(gdelSearchPop));
                break;
            case 1:
                GdelSearchPop popToShare = pop;
                try {
                    // The price view is set to GONE before the capture, so the shared image leaves
                    // it out.
                    popToShare.priceView.setVisibility(8);
                    Bitmap captureView = ShopUtils.captureView(popToShare.shareLayout);
                    ShareHelper.shareBitmap(popToShare.getContext(), captureView);
                    popToShare.hide();
                    break;
                } catch (Exception ignored) {
                    return;
                }
            default:
                pop.hide();
                break;
        }
    }
}
