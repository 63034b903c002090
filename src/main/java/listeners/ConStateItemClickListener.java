package listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.ywy.ConStateBean;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConStateView;

/**
 * A tapped option becomes the selected one of the strip, which reports it to its listener.
 */
public final class ConStateItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ConStateView view;

    public ConStateItemClickListener(ConStateView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        view.setSelected(((ConStateBean) adapter.getData().get(position)).txt);
    }
}
