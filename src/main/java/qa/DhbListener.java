/*
 * Puts a search keyword into the activity's search bean and reloads the goods list with it.
 */
package qa;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_ywymy.view.YwyAddGoodsActivity;

/**
 * A search (args[0], the keyword) reloads the goods list with it.
 */
public final class DhbListener implements OnAppListener.OnViewChangeListener {
    public final YwyAddGoodsActivity activity;

    public DhbListener(YwyAddGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int action, Object... args) {
        // The action code is ignored, and args[0] must be a String or null; the bean is set before
        // the reload so the reload sees the new keyword.
        activity.searchBean.edt_string = (String) args[0];
        activity.goodsListView.refreshLoading();
    }
}
