/*
 * Builds the national ranking section of the ranking list view from an HTTP result. Code 24
 * appends a title entry and one entry per ranked item to the view's shared topList, then hands
 * that list back to the view. Code 25 calls getShengquTop on the view, and all other codes are
 * ignored.
 */
package app.ranking;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.BangItemBean;
import com.ralvotro.angpai.bean.ywy.YwyBangRoot;
import com.ralvotro.angpai.bean.ywy.YwyHomeBangBean;
import com.ralvotro.angpai.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.List;

public final class NationalBangCallback implements OnAppListener.OnHttpListener {
    public final YwyHBangListView view;

    public NationalBangCallback(YwyHBangListView ywyHBangListView) {
        this.view = ywyHBangListView;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        YwyHBangListView ywyHBangListView = this.view;
        // Code 24 carries a YwyBangRoot as its first argument.
        if (i == 24) {
            List<BangItemBean> list = ((YwyBangRoot) objArr[0]).list;
            // An empty list adds nothing and skips the refresh. Entries are appended to topList
            // and never cleared, so a second callback adds another title and another set of rows.
            if (list.size() > 0) {
                YwyHomeBangBean ywyHomeBangBean = new YwyHomeBangBean(1, 20);
                ywyHomeBangBean.title = "全国销售榜TOP1~100";
                ywyHBangListView.topList.add(ywyHomeBangBean);
                for (int index = 0; index < list.size(); index++) {
                    // Each ranked item gets its own entry built with (2, 4), in list order, after
                    // the title entry built with (1, 20).
                    YwyHomeBangBean ywyHomeBangBean2 = new YwyHomeBangBean(2, 4);
                    ywyHomeBangBean2.item = list.get(index);
                    ywyHBangListView.topList.add(ywyHomeBangBean2);
                }
                // Passes the whole shared list to the view, with both extra arguments 0.
                ywyHBangListView.simpleRequestData(ywyHBangListView.topList, 0, 0);
            }
        } else if (i == 25) {
            // Code 25 triggers getShengquTop on the same view.
            ywyHBangListView.getShengquTop();
        }
    }
}
