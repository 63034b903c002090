/*
 * Popup that shows one ranking entry: a user card filled from the entry and a signature line below
 * it. The entry comes in as the first creation argument. It is stored in iniCreateData and read in
 * initView, so the view setup depends on the creation data having been taken first.
 */
package com.ralvotro.angpai.main_ywy.page_ywhome.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.ywy.YwyHomeBangBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view.MinyUserView;

public class YwyBangListPop extends BaseXPopup {

    public LinearLayout container;
    public MinyUserView userView;
    public TextView signView;
    public YwyHomeBangBean bean;

    public YwyBangListPop(@NonNull Context context, int type, Object[] os) {
        super(context, type, os);
    }

    @Override
    public final void iniCreateData(Object... os) {
        super.iniCreateData(os);
        // The first argument must be a YwyHomeBangBean, or this cast throws. BangItemClickListener
        // passes the tapped entry here.
        bean=(YwyHomeBangBean)os[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_ywy_bang;
    }
    @Override
    public final void initView() {
        super.initView();
        container = findViewById(R.id.pop_bang_lyout);
        userView = findViewById(R.id.miny_user_view);
        signView = findViewById(R.id.miny_user_qm);
        // Sizes the container with a factor of 0.85 through the base popup's helper.
        setWidthSize(container, 0.85);
        userView.setData(bean.item);
        // The text is set even when the signature is empty. The next line then hides the view in
        // that case, so only the prefix would be lost.
        signView.setText("个性签名: " + bean.item.rank_data.sign);
        signView.setVisibility(TextUtils.isEmpty(bean.item.rank_data.sign) ? View.GONE : View.VISIBLE);
    }
}
