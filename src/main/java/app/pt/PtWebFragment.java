/*
 * Shows the group-buying web page in an XWebView: initView points the view at the fixed grouping
 * URL, and initEvery sets the status bar to its non-dark style.
 */
package app.pt;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.main.page_pt.XWebView;

public class PtWebFragment extends BaseXFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_pt;
    }

    @Override
    public void initEvery() {
        super.initEvery();

        getImmersionBar().setStatusBarDark(false);

    }

    @Override
    public void initView() {
        super.initView();
        XWebView xWeb = (XWebView) findViewById(R.id.x_web);
        // Loaded once each time the view is initialised; the route after "#" selects the grouping
        // page.
        xWeb.setUrl("https://appweb.example/#/grouping");

    }


}
