package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.user_bean.UserLevelBean;
import com.ralvotro.angpai.main.page_afront.pop.LevelPop;

/**
 * Picks a shop type: marks it, hands it to the pop's listener (code 100) and closes the pop.
 */
public final class LevelItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LevelPop pop;

    public LevelItemClickListener(LevelPop pop) {
        this.pop = pop;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserLevelBean level = (UserLevelBean) pop.getLevels().get(position);
        pop.getAdapter().selected = level.level_name;
        pop.getAdapter().notifyDataSetChanged();
        pop.getListener().onCallback(100, level);
        pop.hide();
    }
}
