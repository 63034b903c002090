/*
 * Receives the loaded watermark bitmap from the image request in WatermarkImageClickListener and
 * shares the goods as a WeChat mini program card. It builds a title and a description from the
 * goods detail and points the card at the goods detail page path. It then attaches the bitmap as
 * the thumbnail, sends the request through the WeChat SDK and hides the popup.
 */
package app.goods;

import android.app.Activity;
import android.graphics.Bitmap;

import com.apkfuns.logutils.LogUtils;
import com.ralvotro.angpai.base.OnAppListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class ShareGoodsCallback implements OnAppListener.OnViewChangeListener {
    public final WatermarkImageClickListener owner;

    public ShareGoodsCallback(WatermarkImageClickListener watermarkImageClickListener) {
        this.owner = watermarkImageClickListener;
    }

    @Override
    public final void onCallback(int i, Object... args) {
        // The bitmap must be the first argument; with no arguments this index throws.
        Bitmap bitmap = (Bitmap) args[0];
        WatermarkImageClickListener watermarkImageClickListener = this.owner;
        StringBuilder sb = new StringBuilder();
        sb.append(watermarkImageClickListener.pop.goodsDetail.getSellingPrice());
        sb.append("元 ");
        sb.append(watermarkImageClickListener.pop.goodsDetail.getName());
        sb.append(" ");
        sb.append(watermarkImageClickListener.pop.goodsDetail.getManufacturerName());
        sb.append("(");
        sb.append(watermarkImageClickListener.pop.goodsDetail.getSpecification());
        sb.append(")");
        // For example, price 12.5, name A, maker M and specification S give the title "12.5元 A
        // M(S)".
        String title = sb.toString();
        LogUtils.e("/activityPages/goodDetail?id=" + watermarkImageClickListener.pop.goodsDetail.getId());
        Activity context = watermarkImageClickListener.pop.getContext();
        String manufacturerName = watermarkImageClickListener.pop.goodsDetail.getManufacturerName();
        String specification = watermarkImageClickListener.pop.goodsDetail.getSpecification();
        String path = "/activityPages/goodDetail?id=" + watermarkImageClickListener.pop.goodsDetail.getId();
        // The web link carries the popup's position value, while the mini program path carries the
        // goods id.
        String shareUrl = "https://share.example/#/sharePage?goodsId=" + watermarkImageClickListener.pop.position;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        String webpageUrl = shareUrl;
        miniProgramObject.webpageUrl = webpageUrl;
        miniProgramObject.miniprogramType = 0;
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObject.path = path;
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
        mediaMessage.title = title;
        mediaMessage.description = manufacturerName + "\n" + specification;
        mediaMessage.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = mediaMessage;
        req.scene = 0;
        // The popup is hidden right after sendReq returns; the result of sendReq is not checked.
        api.sendReq(req);
        watermarkImageClickListener.pop.hide();
    }
}
