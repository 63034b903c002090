/*
 * Starts the page for the clicked tool on the salesman's mine page. The entry is read from the
 * view's items at the clicked position, and the page is chosen by that entry's name. The adapter
 * and the clicked view that are passed in are not used.
 */
package va;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.bean.min_bean.MenuItem;
import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.AssetsYwyActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka.DakaActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.huiyuanxl_ywy.HuiyuanXliangActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.pass_ywy.UpPassActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.rank_ywy.RankActivity;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyButView;
import com.ralvotro.angpai.main_ywy.page_ywymy.xiaoliang_ywy.XliangActivity;

/**
 * Tools of the salesman's mine page, told apart by their names; unknown names do nothing.
 */
public final class DhbListener implements BaseQuickAdapter.OnItemClickListener {
    public final MinyButView view;

    public DhbListener(MinyButView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        Class<?> page;
        // The match is on the exact displayed name, so an entry whose name differs by any
        // character falls to the default case.
        switch (((MenuItem) view.items.get(position)).menuName) {
            case "我的资产":
                page = AssetsYwyActivity.class;
                break;
            case "业绩排行":
                page = RankActivity.class;
                break;
            case "商品销量":
                page = XliangActivity.class;
                break;
            case "会员销量":
                page = HuiyuanXliangActivity.class;
                break;
            case "客户打卡":
                page = DakaActivity.class;
                break;
            case "修改密码":
                page = UpPassActivity.class;
                break;
            // An unmatched name returns before a context is fetched, so nothing starts.
            default:
                return;
        }
        // Each matched name starts one activity with an explicit intent that carries no extras,
        // from the context of the view that holds the items.
        Context context = view.getContext();
        context.startActivity(new Intent(context, page));
    }
}
