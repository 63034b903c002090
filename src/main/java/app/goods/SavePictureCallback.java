/*
 * Runs after the storage permission request from the search popup. It captures the popup's share
 * layout as a bitmap, saves it to the album and hides the popup.
 */
package app.goods;

import android.graphics.Bitmap;

import toast.ToastUtils;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.module.goods.pop.GdelSearchPop;
import com.ralvotro.angpai.tools.ShareHelper;
import com.ralvotro.angpai.tools.ShopUtils;

public final class SavePictureCallback implements OnAppListener.OnViewChangeListener {
    public final GdelSearchPop pop;

    public SavePictureCallback(GdelSearchPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onCallback(int i, Object... args) {
        GdelSearchPop gdelSearchPop = this.pop;
        try {
            Bitmap captureView = ShopUtils.captureView(gdelSearchPop.shareLayout);
            ShareHelper.saveBitmapToAlbum(gdelSearchPop.getContext(), captureView);
            gdelSearchPop.hide();
        } catch (Exception e) {
            ToastUtils.show("保存失败");
        }
    }
}
