package consoledel;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.YwyBangRoot;
import com.ralvotro.angpai.main_ywy.page_console.console_del.ConsoleXlListView;

/**
 * Fills the goods sales ranking list: code 24 carries the board (a YwyBangRoot), code
 * 25 ends the request.
 */
public final class ConsoleXlRankCallback implements OnAppListener.OnHttpListener {
    public final ConsoleXlListView listView;

    public ConsoleXlRankCallback(ConsoleXlListView listView) {
        this.listView = listView;
    }

    @Override
    public void onCallback(int action, Object... args) {
        if (action == 24) {
            listView.simpleRequestData(((YwyBangRoot) args[0]).list, 0, 0);
        } else if (action == 25) {
            listView.hideLoading();
        }
    }
}
