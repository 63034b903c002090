/*
 * Supplies the pages of a looping banner pager. Each page is inflated from a layout and shows the
 * image of one HomeItem from the shared list. The image also carries that item as its tag, so the
 * one click handler can open the item's destination.
 */
package com.ralvotro.angpai.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornelio.xbase.common.LoopPagerAdapter;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.HomeItem;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.List;

import app.util2.AppUtils;

public class AdvPagerAdapter extends LoopPagerAdapter implements View.OnClickListener {

    /**
     * Held by reference, not copied, so the owner's in-place edits are what the pager shows after
     * notifyDataSetChanged.
     */
    private List<HomeItem> advBeans;
    private Context context;

    public AdvPagerAdapter(Context context, List<HomeItem> advBeans) {
        this.context = context;
        this.advBeans = advBeans;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getSize() {
        return advBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpage_base_adv, container, false);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        // The base class turns the loop position into an index for advBeans; a negative result
        // adds no view and returns null.
        int index = getCount(position);
        if (index >= 0) {
            HomeItem item = advBeans.get(index);
            ImageLoader.loadGoodsImage(iv_img, item.getImg());
            iv_img.setTag(item);
            iv_img.setOnClickListener(this);
            container.addView(view);
            return view;
        }
        return null;
    }

    /**
     * Time of the last accepted click in milliseconds; starting at zero lets the first click
     * through.
     */
    long clickTime = 0;

    @Override
    public void onClick(View v) {
        // Clicks within two seconds of the last accepted one are dropped without moving clickTime:
        // a click at 0 ms is accepted, one at 1500 ms is ignored, and one at 2500 ms is accepted.
        if (System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis();
        } else {
            return;
        }
        try {
            // The tag was set in instantiateItem; any exception from the cast or the jump is
            // caught and dropped.
            HomeItem bean = (HomeItem) v.getTag();
            AppUtils.jumpByHomeItem(context, bean);
        } catch (Exception e) {

        }
    }
}
