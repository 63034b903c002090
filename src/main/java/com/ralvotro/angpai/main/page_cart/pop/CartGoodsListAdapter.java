/*
 * Binds rows in one of three modes fixed at construction. Mode 0 shows GiftMzList gift rows with
 * stock, a check mark and a quantity field wired to GiftNumTextWatcher. Mode 1 and every other
 * mode show HomeXGoods cards; they differ only in how itemHeight is divided (by 3 or by 2) and in
 * the action code given to ActionClickListener (20 or 27). itemHeight is public and set from
 * outside, is read on every bind, and means different things per mode.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evil.rlayout.RoundRelativeLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.home_bean.HomeXGoods;
import com.ralvotro.angpai.bean.place_bean.GiftMzList;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.NumberEditText;
import com.ralvotro.angpai.tools.PriceFormatter;
import com.ralvotro.angpai.tools.ShopUtils;
import com.ralvotro.angpai.tools.item.GoodsTipsImgView;
import app.adapter.ActionClickListener;
import toast.StringUtils;
import app.util.AppUtils;

import java.util.List;

public final class CartGoodsListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public final int mode; // 0=赠品 其余=商品
    /**
     * With the default of 0, gift quantities stay read-only and product rows keep their layout
     * height.
     */
    public int itemHeight; // 商品模式下为基准高度；赠品模式下为 2 时可编辑数量

    public CartGoodsListAdapter(int layoutResId, int aMode, List data) {
        super(layoutResId, data);
        mode = aMode;
    }

    /**
     * Gives GiftNumTextWatcher, which is a separate class, access to the adapter's mContext so it
     * can show a toast.
     */
    public static Context getAdapterContext(CartGoodsListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (mode) {
            case 0:
                GiftMzList model = (GiftMzList) item;
                ImageView iv_goods_pic = helper.getView(R.id.iv_goods_pic);
                ImageLoader.loadGoodsImage(iv_goods_pic, model.thumbnail);

                helper.setText(R.id.tv_goods_name, StringUtils.safeText(model.name + " " + model.specification));
                helper.setText(R.id.tv_goods_gs, StringUtils.safeText(model.manufacturer_name));
                helper.setText(R.id.tv_goods_price, PriceFormatter.format(model.price));

                double dkdkdk = model.quantity;
                // Stock over 800 shows "充足". Otherwise the quantity's text form is passed through
                // trimTrailingZeros, so the 800 cap in cartZdD only applies in the branch that
                // ignores it.
                double cartZdD = dkdkdk > 800 ? 800 : dkdkdk;
                String cartZd = ShopUtils.trimTrailingZeros(dkdkdk > 800 ? "充足" : ShopUtils.trimTrailingZeros(cartZdD + ""));
                helper.setText(R.id.tv_stock_status, "库存：" + cartZd);

                // 精确设置编辑框
                NumberEditText et_goods_num = helper.getView(R.id.et_goods_num);
                RoundRelativeLayout et_goods_num_kuang = helper.getView(R.id.et_goods_num_kuang);

                // Only the value 2 makes the quantity editable and gives its frame a 1-pixel
                // stroke. Any other value removes the stroke and disables the field and its focus.
                if (itemHeight == 2) {
                    et_goods_num_kuang.setStrokeWidth(1);
                    et_goods_num.setEnabled(true);
                    et_goods_num.setFocusableInTouchMode(true);
                } else {
                    et_goods_num_kuang.setStrokeWidth(0);
                    et_goods_num.setEnabled(false);
                    et_goods_num.setFocusable(false);
                    et_goods_num.setFocusableInTouchMode(false);
                }

                // 1. 移除旧的监听器（防止重复）
                if (et_goods_num.getTag() instanceof android.text.TextWatcher) {
                    ((android.widget.EditText) et_goods_num)
                            .removeTextChangedListener((android.text.TextWatcher) ((android.widget.EditText) et_goods_num).getTag());
                }

                // 2. 设置数量
                int thisNum = model.num;
                // A stored num of 0 or less is shown as 1, but model.num keeps its old value until
                // the user edits the field, because this text is set before the watcher is
                // attached.
                int num = thisNum <= 0 ? 1 : thisNum;
                et_goods_num.setText(String.valueOf(num));

                // 3. 创建新的监听器并设置
                GiftNumTextWatcher sqSnTextWatcher = new GiftNumTextWatcher(this, model, et_goods_num);
                et_goods_num.addTextChangedListener(sqSnTextWatcher);
                // The view's plain tag is used, so anything else stored there is replaced; the
                // removal step above reads it back on the next bind.
                et_goods_num.setTag(sqSnTextWatcher); // 保存引用，用于下次移除


                ImageView iv_check_status = helper.getView(R.id.iv_check_status);
                // The select flag is changed by CartZhmzItemClickListener, and the icon follows it
                // after that listener calls notifyDataSetChanged.
                if (model.select == 1) {
                    iv_check_status.setImageResource(R.drawable.icon_checkbox_regist_h);
                } else {
                    iv_check_status.setImageResource(R.drawable.icon_checkbox_cart_un);
                }

                break;
            case 1:
                HomeXGoods goods1 = (HomeXGoods) item;

                ImageView iv1 = helper.getView(R.id.re_rco_img);
                ImageLoader.loadImageWithWidth(iv1, goods1.getImg(), 150);


                helper.setText(R.id.re_rco_name, goods1.getName());
                helper.setText(R.id.re_rco_des, goods1.getSpecification());

                GoodsTipsImgView re_rco_panp = helper.getView(R.id.goods_tip_view);
                re_rco_panp.setData(goods1);

                View itemView = helper.itemView;
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // Here itemHeight is a base height divided into three rows; for example, 900 gives
                // rows of 300. A value of 0 or less leaves the layout's own height.
                if (itemHeight > 0) {
                    params.height = itemHeight / 3;
                }
                itemView.setLayoutParams(params);

                // Action code 20 marks clicks from this mode; the other product mode uses 27.
                itemView.setOnClickListener(new ActionClickListener(20, this, goods1));
                TextView tv11 = helper.getView(R.id.re_rco_price);
                TextView tv11ss22 = helper.getView(R.id.re_rco_price_0);

                AppUtils.setHomeGoodsPriceText(goods1, tv11, tv11ss22);

                break;
            default:
                HomeXGoods goods = (HomeXGoods) item;

                ImageView iv = helper.getView(R.id.re_rco_img);
                ImageLoader.loadImageWithWidth(iv, goods.getImg(), 150);


                helper.setText(R.id.re_rco_name, goods.getName());
                helper.setText(R.id.re_rco_des, goods.getSpecification());

                GoodsTipsImgView re_rco_panp2 = helper.getView(R.id.goods_tip_view);
                re_rco_panp2.setData(goods);

                View itemView2 = helper.itemView;
                ViewGroup.LayoutParams params2 = itemView2.getLayoutParams();
                // Two rows share the base height; for example, 900 gives rows of 450.
                if (itemHeight > 0) {
                    params2.height = itemHeight / 2;
                }
                itemView2.setLayoutParams(params2);

                itemView2.setOnClickListener(new ActionClickListener(27, this, goods));
                TextView tv1122 = helper.getView(R.id.re_rco_price);
                TextView tv11ss2233 = helper.getView(R.id.re_rco_price_0);

                AppUtils.setHomeGoodsPriceText(goods, tv1122, tv11ss2233);

                break;
        }
    }
}
