/*
 * Gives the base list view the same setup as the list fragment once base initialization completes.
 * It installs a classic refresh header and footer, turns on auto load-more, attaches the app load
 * helper and enables an item footer from the custom footer layout.
 */
package com.ralvotro.angpai.base.new_list;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.lornelio.xbase.xui.list.XXBaseListView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.load.YygLoad;

public abstract class YygBaseListView extends XXBaseListView {

    public YygBaseListView(Context context) {
        super(context);
    }

    @Override
    public void onInitBaseComplete() {
        super.onInitBaseComplete();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(true);
        // The fragment variant reads a colour resource, but here the data background is fixed
        // opaque white.
        setDataBackgroundColor(Color.parseColor("#ffffff"));
        setLoad(new YygLoad());
        setHasFooter(true);
    }

    public YygBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YygBaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 页脚
     */
    @Override
    public int getItemFooterLayoutId() {
        return R.layout.layout_custom_item_foot;
    }
}
