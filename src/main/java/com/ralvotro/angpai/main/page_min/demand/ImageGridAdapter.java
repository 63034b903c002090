package com.ralvotro.angpai.main.page_min.demand;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.min_bean.XImgsBean;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.List;

/**
 * Picture grid of an upload form: a picked picture with its remove cross, or (type true) the add
 * slot. The host handles the add, remove and preview taps.
 */
public class ImageGridAdapter extends BaseQuickAdapter<XImgsBean, BaseViewHolder> {

    public ImageGridAdapter(List<XImgsBean> images) {
        super(R.layout.pages_item_img_grid, images);
    }

    @Override
    protected void convert(BaseViewHolder holder, XImgsBean item) {
        holder.addOnClickListener(R.id.re_prop_add, R.id.re_prop_clear, R.id.re_prop_img_lyout);
        holder.setGone(R.id.re_prop_add, item.type);
        holder.setGone(R.id.re_prop_img_lyout, !item.type);
        holder.setGone(R.id.re_prop_clear, item.isShowClear);
        if (!item.type) {
            ImageLoader.loadGoodsImage(holder.getView(R.id.re_prop_img), item.imgPath);
        }
    }
}
