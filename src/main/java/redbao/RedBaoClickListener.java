package redbao;

import android.view.View;

import com.ralvotro.angpai.tools.item_redyu.XXRedBaoView;

/**
 * A tapped packet tells its listener (code 100, with the rain's settings).
 */
public final class RedBaoClickListener implements View.OnClickListener {
    public final XXRedBaoView view;

    public RedBaoClickListener(XXRedBaoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getListener().onCallback(100, view.data);
    }
}
