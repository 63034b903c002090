/*
 * Click handler that hides an image popup. The type passed to the constructor is stored, but both
 * switch branches call hide, so every type value gives the same result.
 */
package app.goods;

import android.view.View;

import com.ralvotro.angpai.module.goods.pop.ImageFdPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class ImageFdHideClickListener extends SingleClickListener {
    public final int type;
    public final ImageFdPop pop;

    public ImageFdHideClickListener(ImageFdPop pop, int i) {
        super();
        this.type = i;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (type) {
            case 0:
                pop.hide();
                break;
            default:
                pop.hide();
                break;
        }
    }
}
