/*
 * Finishes setting up the base list fragment once its base setup completes. It adds a classic
 * pull-to-refresh header and load-more footer, turns on automatic load-more at the end of the
 * list, and sets a background from a colour resource. It also attaches the app's load-state helper
 * and enables an item footer drawn from the custom footer layout.
 */
package com.ralvotro.angpai.base.new_list;

import com.lornelio.xbase.xui.list.XXBaseListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.load.YygLoad;

public abstract class YygBaseListFragment extends XXBaseListFragment {


    @Override
    public void onInitBaseComplete() {
        super.onInitBaseComplete();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(true);
        setDataBackgroundColor(getResources().getColor(R.color.C6));
        setLoad(new YygLoad());
        setHasFooter(true);
    }

    /**
     * 页脚
     */
    @Override
    public int getItemFooterLayoutId() {
        return R.layout.layout_custom_item_foot;
    }


}
