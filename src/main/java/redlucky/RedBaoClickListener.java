package redlucky;

import android.view.View;

import com.ralvotro.angpai.main.page_min.red_lucky.view.RedBaoView;

/**
 * A tapped red packet tells its listener (code 100, with the packet's data).
 */
public final class RedBaoClickListener implements View.OnClickListener {
    public final RedBaoView view;

    public RedBaoClickListener(RedBaoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getListener().onCallback(100, view.redyuBean);
    }
}
