/*
 * Head card of the salesman console. iniView finds the title and text views. iniData then requests
 * the salesman home page and, on action 1001, fills the card through setData: the name becomes the
 * title, and the group, invitation code and total commission become three text lines.
 */
package com.ralvotro.angpai.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.bean.user_bean.YwyUserInfoBean;

/**
 * The salesman at the head of the console: name, group, invitation code and commission.
 */
public class ConTUserView extends BaseXViewGroup {
    public TextView titleText;
    public TextView infoText;

    public ConTUserView(Context context) {
        super(context);
    }

    public ConTUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_con_card;
    }

    @Override
    public final void iniView() {
        super.iniView();
        titleText = findViewById(R.id.pages_card_title);
        infoText = findViewById(R.id.pages_card_text);
    }

    @Override
    public final void iniData() {
        super.iniData();
        PublicHttp.getInstance().getYwyHomePage((action, args) -> {
            // Only action 1001 fills the card; any other action leaves the text unchanged.
            if (action == 1001) {
                setData((YwyUserInfoBean) args[0]);
            }
        });
    }

    /**
     * Relies on iniView having found both views. String concatenation prints a null field as the
     * word null rather than throwing.
     */
    public void setData(YwyUserInfoBean info) {
        titleText.setText(info.user_name);
        infoText.setText("所属团队：" + info.group_name + "\n邀请码：" + info.code + "\n累计佣金：" + info.total_commission);
    }
}
