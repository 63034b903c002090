package app.ranking;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.ywy.BangItemBean;
import com.ralvotro.angpai.bean.ywy.YwyBangRoot;
import com.ralvotro.angpai.bean.ywy.YwyHomeBangBean;
import com.ralvotro.angpai.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.List;

/**
 * Shows last month's ranking in a YwyHBangListView, then hands over to getDangyueTop when told to.
 */
public final class BangLastMonthCallback implements OnAppListener.OnHttpListener {
    public final YwyHBangListView view;

    public BangLastMonthCallback(YwyHBangListView ywyHBangListView) {
        this.view = ywyHBangListView;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        // Code 24 carries a YwyBangRoot; code 25 moves the view on to this month's ranking.
        if (i == 24) {
            List<BangItemBean> list = ((YwyBangRoot) objArr[0]).list;
            if (list.size() > 0) {
                YwyHomeBangBean title = new YwyHomeBangBean(1, 20);
                title.title = "上月销售榜TOP1~100";
                view.topList.add(title);
                for (BangItemBean item : list) {
                    YwyHomeBangBean row = new YwyHomeBangBean(2, 4);
                    row.item = item;
                    view.topList.add(row);
                }
                view.simpleRequestData(view.topList, 0, 0);
            }
        } else if (i == 25) {
            view.getDangyueTop();
        }
    }
}
