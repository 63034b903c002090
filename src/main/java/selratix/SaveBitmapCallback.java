/*
 * Callback given to PermissionTools.request for the storage permissions; it ignores its type and
 * arguments, captures the popup's bitmapLayout view as a Bitmap, saves it to the album, and hides
 * the popup.
 */
package selratix;

import android.graphics.Bitmap;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main.page_home.home.pop.HomeKefuPop;
import com.ralvotro.angpai.tools.ShareHelper;
import com.ralvotro.angpai.tools.ShopUtils;

import toast.ToastUtils;

public final class SaveBitmapCallback implements OnAppListener.OnViewChangeListener {
    public final HomeKefuPop pop;

    public SaveBitmapCallback(HomeKefuPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onCallback(int type, Object... obj) {

            // An exception from capturing or saving shows a failure toast, and the hide call is
            // skipped.
            try {
                Bitmap bitmap = ShopUtils.captureView(pop.bitmapLayout);
                ShareHelper.saveBitmapToAlbum(pop.getContext(), bitmap);
                pop.hide();
            } catch (Exception e) {
                ToastUtils.show("保存失败");
            }
    }
}
