package grouppop;

import android.view.View;

import com.ralvotro.angpai.tools.SingleClickListener;
import com.ralvotro.angpai.tools.group_ywy.YwyGroupPop;

import java.util.ArrayList;

/**
 * 确定: hands the keys of the selected groups to the pop's listener (code 100) and closes it.
 */
public final class ConfirmClickListener extends SingleClickListener {
    public final YwyGroupPop pop;

    public ConfirmClickListener(YwyGroupPop pop) {
        this.pop = pop;
    }

    @Override
    public void onNoDoubleClick(View v) {
        pop.getListener().onCallback(100, new ArrayList<>(pop.selectedKeys));
        pop.hide();
    }
}
