/*
 * Builds the province ranking section from an HTTP result. Code 24 appends a title entry and one
 * entry per ranked item to the view's shared topList, then hands that list back to the view. Every
 * other code is ignored.
 */
package app.ranking;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.BangItemBean;
import com.ralvotro.angpai.bean.ywy.YwyBangRoot;
import com.ralvotro.angpai.bean.ywy.YwyHomeBangBean;
import com.ralvotro.angpai.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.List;

public final class ProvinceBangCallback implements OnAppListener.OnHttpListener {
    public final YwyHBangListView view;

    public ProvinceBangCallback(YwyHBangListView ywyHBangListView) {
        this.view = ywyHBangListView;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        if (i == 24) {
            List<BangItemBean> list = ((YwyBangRoot) objArr[0]).list;
            // An empty list adds nothing and skips the refresh. Entries are appended after
            // whatever topList already holds, such as rows added by the national callback.
            if (list.size() > 0) {
                YwyHomeBangBean ywyHomeBangBean = new YwyHomeBangBean(1, 20);
                ywyHomeBangBean.title = "全省销售排名TOP1~100";
                YwyHBangListView ywyHBangListView = this.view;
                ywyHBangListView.topList.add(ywyHomeBangBean);
                for (int index = 0; index < list.size(); index++) {
                    YwyHomeBangBean ywyHomeBangBean2 = new YwyHomeBangBean(2, 4);
                    ywyHomeBangBean2.item = list.get(index);
                    ywyHBangListView.topList.add(ywyHomeBangBean2);
                }
                // Passes the whole shared list to the view, with both extra arguments 0.
                ywyHBangListView.simpleRequestData(ywyHBangListView.topList, 0, 0);
            }
        }
    }
}
