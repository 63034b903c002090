/*
 * Relays the board request's outcome to ConXiaoshouBangView, which holds the adapter and the
 * loading view.
 */
package consolehome;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.YwyBangRoot;
import com.ralvotro.angpai.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;

/**
 * Shows the sales board rows: code 24 carries the board (a YwyBangRoot), code 25 ends the request.
 */
public final class XiaoshouBangCallback implements OnAppListener.OnHttpListener {
    public final ConXiaoshouBangView view;

    public XiaoshouBangCallback(ConXiaoshouBangView view) {
        this.view = view;
    }

    @Override
    public void onCallback(int action, Object... args) {
        if (action == 24) {
            // The raw List cast hands the board's rows to the adapter, replacing any rows shown
            // before.
            view.rankAdapter.setNewData((java.util.List) ((YwyBangRoot) args[0]).list);
            view.hideViewLoading();
        } else if (action == 25) {
            // A failure also ends loading; other codes are ignored.
            view.hideViewLoading();
        }
    }
}
