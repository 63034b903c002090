/*
 * Top section that combines a MinyCheckView, a MinyUserView and a tappable label. Setup finds the
 * children, sets the user view's name and group text colours, and sends label clicks to a
 * ViewClickAction with code 12. upYwyUser requests home-page data through a callback that holds
 * the user view. It then gives the user view a listener that wraps both this view and the caller's
 * listener. setQm replaces the label text.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.base.xxbase.http.PublicHttp;
import com.ralvotro.angpai.tools.TextViewDrawable;

import app.click2.ViewClickAction;

import mine.YwyMineFragment;

import va.UserViewChangeListener;
import va.YwyHomePageCallback;

public class MinyTopView extends BaseXViewGroup {

    public MinyTopView(Context context) {
        super(context);
    }

    public MinyTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_top;
    }

    public MinyCheckView checkView;
    public MinyUserView userView;
    public TextViewDrawable qmText;

    @Override
    public final void iniView() {
        super.iniView();
        checkView = findViewById(R.id.miny_check_view);
        userView = findViewById(R.id.miny_user_view);
        qmText = findViewById(R.id.miny_user_qm);

        // setNameColor and setLishuColor use text views that MinyUserView finds in its own
        // iniView, so that must already have run.
        userView.setNameColor(getContext().getColor(R.color.C7));
        userView.setLishuColor(getContext().getColor(R.color.C7));
    }

    @Override
    public final void initListener() {
        super.initListener();

        qmText.setOnClickListener(new ViewClickAction(this, 12));

    }

    public void upYwyUser(OnAppListener.OnViewChangeListener onViewChangeListener){
        // The callback receives the user view, not this view.
        PublicHttp.getInstance().getYwyHomePage(new YwyHomePageCallback(userView));
        // The request is sent before this listener is attached. The wrapper keeps both this view
        // and the listener the caller passed in.
        userView.setOnViewChangeListener(new UserViewChangeListener(this,onViewChangeListener));
    }

    public void setFragment(YwyMineFragment fragment) {
    }

    /**
     * qmText is found in iniView, so this works only after setup.
     */
    public void setQm(String qm) {
        qmText.setText(qm);

    }
}
