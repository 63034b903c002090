/*
 * A concrete list view with the same refresh, auto load-more, load helper and footer setup as the
 * other list bases, but with no background colour. Per-item behaviour comes from an EachInter
 * callback. The nested abstract YygEachInter fixes the footer layout, and a setter overload
 * accepts that subclass.
 */
package com.ralvotro.angpai.base.new_list;

import android.content.Context;
import android.util.AttributeSet;

import com.lornelio.xbase.xui.list.XXSuperListView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.load.YygLoad;

public class YygSuperListView extends XXSuperListView{

    public YygSuperListView(Context context) {
        super(context);
    }

    @Override
    public void onInitBaseComplete() {
        super.onInitBaseComplete();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(true);
        setLoad(new YygLoad());
        setHasFooter(true);
    }

    /**
     * Overload that takes the app's callback type and passes it unchanged to the parent setter.
     */
    public void setEachInter(YygEachInter eachInte) {
        super.setEachInter(eachInte);
    }

    public YygSuperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YygSuperListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Extend this for per-list callbacks so their footer row uses the app's custom footer layout
     * rather than one chosen per list.
     */
    public static abstract class YygEachInter extends XXSuperListView.EachInter {

        @Override
        public int getItemFooterLayoutId() {
            return R.layout.layout_custom_item_foot;
        }
    }
}
