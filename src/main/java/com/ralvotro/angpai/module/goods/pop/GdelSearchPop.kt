/*
 * Shows a popup for one searched goods item. It takes a GoodsDetail and a position from the
 * creation data, then fills in the picture, a QR code, the name, the specification and the
 * formatted price. It also wires the buttons to listeners that receive the popup itself.
 * iniCreateData must run before initView, because initView reads the lateinit goodsDetail.
 * initView must run before initListener, which reads the bound views. Nothing is fetched here;
 * everything shown comes from the GoodsDetail passed in.
 */
package com.ralvotro.angpai.module.goods.pop

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.goods.PopButtonClickListener
import app.goods.WatermarkImageClickListener

import com.bumptech.glide.Glide
import com.ralvotro.angpai.R
import com.ralvotro.angpai.base.xxbase.BaseXPopup
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.GoodsDetail
import com.ralvotro.angpai.tools.ImageLoader
import com.ralvotro.angpai.tools.PriceFormatter
import com.ralvotro.angpai.tools.ShopUtils

/**
 * 根据搜索的物品弹窗选项
 */
public class GdelSearchPop : BaseXPopup {
    /**
     * Set only from the first creation argument; reading it before iniCreateData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodsDetail: GoodsDetail
    lateinit var couponView: TextView
    lateinit var shareRedPacketView: TextView
    lateinit var shareLinkView: TextView
    lateinit var imageView: ImageView
    lateinit var qrCodeView: ImageView
    lateinit var nameView: TextView
    lateinit var specView: TextView
    lateinit var priceView: TextView
    lateinit var clearButton: ImageView
    lateinit var shareLayout: LinearLayout

    @JvmField var position = 0

    constructor(context: Context?, viewId: Int, datas: Array<Any?>?) : super(
        context,
        viewId,
        *datas.orEmpty()
    ) {
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_search_del
    }

    /**
     * Expects datas[0] to be a GoodsDetail and datas[1] an Int; a missing or differently typed
     * argument throws here.
     */
    override fun iniCreateData(vararg datas: Any?) {
        super.iniCreateData(*datas)
        goodsDetail = datas[0] as GoodsDetail
        position = datas[1] as Int
    }

    override fun initView() {
        super.initView()
        clearButton = findViewById(R.id.pop_delse_clear)
        imageView = findViewById(R.id.pop_delse_img)
        qrCodeView = findViewById(R.id.pop_delse_ewm)
        nameView = findViewById(R.id.pop_delse_name)
        specView = findViewById(R.id.pop_delse_gg)
        priceView = findViewById(R.id.pop_delse_price)
        couponView = findViewById(R.id.pop_delse_cxc)
        shareRedPacketView = findViewById(R.id.pop_delse_fxhb)
        shareLinkView = findViewById(R.id.pop_delse_fxlj)
        shareLayout = findViewById(R.id.pop_delse_fxlyout)

        setWidthSize(findViewById<LinearLayout>(R.id.pop_delse_lyout),0.75)

        // The QR code encodes a fixed base address followed by the goods id; the bitmap may be
        // null and is handed to Glide as is.
        val qrCodeBitmap: Bitmap? = ShopUtils.createQrCode("https://appweb.mall.example/" + goodsDetail.id)
        // Glide is started only while the view is still alive, so a popup torn down before this
        // point skips the load.
        if (ImageLoader.isViewAlive(qrCodeView)) {
            Glide.with(qrCodeView).load(qrCodeBitmap).apply(ImageLoader.defaultRequestOptions)
                .into(qrCodeView)
        }
        // Only the first picture is used, cast to Goods.Img for its watermark image; with no
        // pictures the image view keeps its layout default.
        if (!goodsDetail.pictures.isNullOrEmpty()) {
            ImageLoader.loadGoodsImage(imageView, (goodsDetail.pictures[0] as Goods.Img).watermark)
        }

        nameView?.text = goodsDetail.name
        specView?.text = goodsDetail.getSpecification()
        val formatPriceString = PriceFormatter.formatPriceString(goodsDetail.getSellingPrice())
        priceView?.text = formatPriceString

    }


    override fun initListener() {
        super.initListener()
        // The coupon, share red packet and clear buttons share PopButtonClickListener and are told
        // apart only by the integer passed with the popup.
        couponView.setOnClickListener(PopButtonClickListener(this,0))
        shareRedPacketView.setOnClickListener(PopButtonClickListener(this,1))

        // The share-link view uses a separate listener type that receives only the popup.
        shareLinkView?.setOnClickListener(
            WatermarkImageClickListener(
                this
            )
        )
        clearButton.setOnClickListener(PopButtonClickListener(this,2))
    }

}
