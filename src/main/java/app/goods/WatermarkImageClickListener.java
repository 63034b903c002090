/*
 * Click handler on the search popup that starts a share. It loads the first picture's watermark
 * image as a bitmap through Glide and hands it to a ShareGoodsCallback, which builds and sends the
 * share.
 */
package app.goods;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ralvotro.angpai.app.MyApp;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.module.goods.pop.GdelSearchPop;
import com.ralvotro.angpai.tools.BitmapCallbackTarget;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class WatermarkImageClickListener extends SingleClickListener {
    public final GdelSearchPop pop;

    public WatermarkImageClickListener(GdelSearchPop pop) {
        super();
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Only the first picture is used, and an empty pictures list makes get(0) throw before
        // anything loads.
        String watermark = ((Goods.Img) this.pop.goodsDetail.getPictures().get(0)).getWatermark();
        ShareGoodsCallback shareGoodsCallback = new ShareGoodsCallback(this);
        RequestOptions requestOptions = ImageLoader.defaultRequestOptions;
        MyApp myApp = MyApp.instance;
        // The load uses the application instance. If ImageLoader reports it not alive, nothing
        // loads and the click has no effect; override(500) requests the bitmap at a 500-pixel
        // target size.
        if (ImageLoader.isContextAlive(myApp)) {
            ((RequestBuilder) Glide.with(myApp).asBitmap().load(ImageLoader.toGlideModel(watermark)).apply(ImageLoader.defaultRequestOptions).override(500)).into(new BitmapCallbackTarget(shareGoodsCallback));
        }
    }
}
