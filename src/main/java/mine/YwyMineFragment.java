package mine;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyTopView;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyZichanView;

import app.util2.AppUtils;

/**
 * The salesman's mine tab: profile and signature, commission, the tool entries and log out. The
 * views handle their own taps.
 */
public class YwyMineFragment extends BaseXFragment {

    public MinyTopView topView;
    public MinyZichanView zichanView;

    @Override
    public final int getLayoutId() {
        return R.layout.short_fragment_ywy_mine;
    }

    @Override
    public final void initView() {
        super.initView();
        topView = findViewById(R.id.ywy_mine_top);
        zichanView = findViewById(R.id.ywy_mine_zichan);
        topView.setFragment(this);
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().setStatusBarDark(false);
        // Reloads the salesman's home data each time the tab shows; the commission total is read
        // from the user info that the reload stores.
        topView.upYwyUser((action, args) -> zichanView.priceText.setText(AppUtils.getYwyUserInfo().total_commission));
    }
}
