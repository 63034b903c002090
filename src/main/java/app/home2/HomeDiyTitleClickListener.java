/*
 * Click handler for a home-page DIY title: when onNoDoubleClick fires, it opens the title's
 * destination through AppUtils.jumpByType. It passes the owning adapter's context along with the
 * title's target_type and url. The listener keeps the adapter, title and type it was built with
 * and changes none of them.
 */
package app.home2;

import android.view.View;

import app.util2.AppUtils;

import com.ralvotro.angpai.bean.home_bean.HomeDiyTitle;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;
import com.ralvotro.angpai.tools.SingleClickListener;

/**
 * 主页DIY标题点击监听器
 */
public final class HomeDiyTitleClickListener extends SingleClickListener {
    public final int type;
    public final DakaClientAdapter owner;
    public final HomeDiyTitle title;

    public HomeDiyTitleClickListener(DakaClientAdapter owner, HomeDiyTitle title, int type) {
        this.type = type;
        this.owner = owner;
        this.title = title;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Both types jump with the adapter's context, using the title's target type and url.
        if (this.type == 0) {
            AppUtils.jumpByType(owner.getContext(), this.title.target_type, this.title.url);
        } else {
            AppUtils.jumpByType(owner.getContext(), this.title.target_type, this.title.url);
        }
    }
}
