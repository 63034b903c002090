/*
 * Shows a card for the goods item currently pinned in the live stream, with a buy button that
 * opens the add-goods popup. bindGoods decides whether to hide the card, only refresh its button,
 * or bind a new item. updateButtonState switches between the buy state and the sold-out or
 * purchased state. Every path that hides the card or changes goods also closes addPop through
 * dismissPopup, so the popup never outlives its item.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ClickDispatcher;
import app.live.LiveGoodsFragment;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.live_bean.LiveGoods;
import com.ralvotro.angpai.main.page_home.live_2026.pop.Live06GoodsAddPop;
import com.ralvotro.angpai.tools.ImageLoader;
import com.ralvotro.angpai.tools.PriceFormatter;

import toast.StringUtils;

public class LiveGoodsShowView extends BaseXViewGroup {
    public LinearLayout rootLayout;
    public ImageView goodsImage;
    public ImageView hideButton;
    public TextView nameText;
    public TextView priceText;
    public android.view.View priceLayout;
    public ImageView grabIcon;
    public TextView outText;
    public RelativeLayout okButton;
    public Live06GoodsAddPop addPop;
    public LiveGoodsFragment callback;
    public LiveGoods goods;
    public boolean pending = false;

    public LiveGoodsShowView(Context context) {
        super(context);
    }

    public LiveGoodsShowView(Context context, AttributeSet set) {
        super(context, set);
    }

    public LiveGoodsShowView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_live_long_shop;
    }

    @Override
    public final void iniView() {
        super.iniView();
        rootLayout = findViewById(R.id.pop_sup_root);
        LinearLayout innerLayout = findViewById(R.id.pop_sup_lyout);
        goodsImage = findViewById(R.id.pop_sup_img);
        hideButton = findViewById(R.id.pop_sup_hide);
        nameText = findViewById(R.id.pop_sup_name);
        priceText = findViewById(R.id.pop_sup_price);
        okButton = findViewById(R.id.pop_sup_ok);
        priceLayout = findViewById(R.id.pop_sup_price_ly);
        grabIcon = findViewById(R.id.pop_sup_qiang);
        outText = findViewById(R.id.pop_sup_out);
        // The card starts hidden and only bindGoods shows it.
        rootLayout.setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new GoodsAddClickListener(this));
        hideButton.setOnClickListener(new ClickDispatcher(this, 25));
    }

    public final void bindGoods(final LiveGoodsFragment fragment, LiveGoods liveGoods) {
        // The fragment is stored even when the goods is null.
        callback = fragment;
        if (liveGoods == null) {
            goods = null;
            pending = false;
            StringUtils.hideView(rootLayout);
            dismissPopup();
            return;
        }
        // Goods are matched by goods_id. When the id changes, pending is reset and the old item's
        // popup is closed before anything else.
        boolean isSameGoods = goods != null && goods.getGoods_id() == liveGoods.getGoods_id();
        if (!isSameGoods) {
            pending = false;
            dismissPopup();
        }
        // Only goods with is_top equal to 1 are shown; any other value hides the card.
        if (liveGoods.getIs_top() != 1) {
            pending = false;
            StringUtils.hideView(rootLayout);
            dismissPopup();
            return;
        }
        // While pending is true, the new data is dropped after the checks above, leaving the card
        // as it is.
        if (pending) {
            return;
        }
        // The same item already on screen only gets its data and button state refreshed. This
        // avoids reloading the image and text.
        if (rootLayout.getVisibility() == VISIBLE && goods != null
                && goods.getGoods_id() == liveGoods.getGoods_id()) {
            this.goods = liveGoods;
            updateButtonState(liveGoods);
            return;
        }
        // A full bind loads the thumbnail, name and formatted price, then makes the card visible.
        goods = liveGoods;
        ImageLoader.loadImageOrClearPlain(goodsImage, liveGoods.getThumbnail());
        nameText.setText(liveGoods.getName());
        priceText.setText(PriceFormatter.format(liveGoods.getPrice()));
        updateButtonState(liveGoods);
        StringUtils.showView(rootLayout);
    }

    public final void updateButtonState(LiveGoods liveGoods) {
        // Status 1 shows sold out ("已抢光"), status 2 shows already bought ("已抢购"), and both hide
        // the price and close the popup. Any other status shows the buy state.
        if (liveGoods.getCartBasketStatus() == 1 || liveGoods.getCartBasketStatus() == 2) {
            okButton.setBackgroundResource(R.drawable.icon_radius_c4_3dp);
            priceLayout.setVisibility(GONE);
            grabIcon.setVisibility(GONE);
            outText.setVisibility(VISIBLE);
            outText.setText(liveGoods.getCartBasketStatus() == 1 ? "已抢光" : "已抢购");
            dismissPopup();
        } else {
            okButton.setBackgroundResource(R.drawable.icon_radius_c8_3dp);
            priceLayout.setVisibility(VISIBLE);
            grabIcon.setVisibility(VISIBLE);
            outText.setVisibility(GONE);
        }
    }

    public final void dismissPopup() {
        // Safe to call when the popup was never created or is already closed.
        if (addPop != null && addPop.isShowing()) {
            addPop.dismiss();
        }
    }
}
