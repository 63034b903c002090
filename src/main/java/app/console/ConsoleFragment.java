/*
 * Sets up the console page: initView binds a pull-to-refresh layout and six console section views
 * from the fragment layout, and initEvery then shows the assets dialog and attaches the refresh
 * listener. The view fields are filled only in initView, so they stay null until it has run.
 */
package app.console;

import android.support.v4.media.b;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConGoumaiBangView;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConLangyaBangView;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConShoppingMyView;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConShoppingTuanView;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConTUserView;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;
import com.ralvotro.angpai.tools.ShopUtils;

public class ConsoleFragment extends BaseXFragment {
    public ConGoumaiBangView goumaiBangView;
    public ConLangyaBangView langyaBangView;
    public ConShoppingMyView shopMyView;
    public ConShoppingTuanView shopTuanView;
    public SmartRefreshLayout refreshLayout;
    public ConTUserView userView;
    public ConXiaoshouBangView xiaoshouBangView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_console;
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        // The assets dialog is shown each time initEvery runs, before the refresh listener is
        // attached.
        ShopUtils.showAssetsDialog(getContext());
        // refreshLayout is assigned in initView, so initView must have run before this line, or
        // setOnRefreshListener throws a NullPointerException.
        this.refreshLayout.setOnRefreshListener(new b(this, 11));
    }

    @Override
    public final void initView() {
        super.initView();
        this.refreshLayout = (SmartRefreshLayout) findViewById(R.id.con_refresh);
        // Load-more is turned off, so pull-down refresh is the only gesture the layout reacts to.
        this.refreshLayout.setEnableLoadMore(false);
        this.userView = (ConTUserView) findViewById(R.id.con_user_view);
        this.shopMyView = (ConShoppingMyView) findViewById(R.id.con_shopmy_view);
        this.langyaBangView = (ConLangyaBangView) findViewById(R.id.con_lyb_view);
        this.shopTuanView = (ConShoppingTuanView) findViewById(R.id.con_shoptuan_view);
        this.xiaoshouBangView = (ConXiaoshouBangView) findViewById(R.id.con_xsb_view);
        this.goumaiBangView = (ConGoumaiBangView) findViewById(R.id.con_gmb_view);
    }
}
