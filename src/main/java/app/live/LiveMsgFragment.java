/*
 * Shows a live room's chat messages, a text input and a featured goods card. initView finds the
 * three views and registers the input's EdtInputWatcher with the KeyboardHelper singleton and as
 * the input's window-insets listener. initListener then attaches callbacks to the input, the
 * keyboard helper and the message list. showMessage filters incoming AliMsgBean messages against
 * the uid in Live06Class's videoInfo and appends the ones it keeps as XMsgBean rows. onViewCreated
 * restarts the message history at page 1.
 */
package app.live;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.apkfuns.logutils.LogUtils;
import com.gardevan.live.bean.AliMsgBean;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.bean.live_bean.LiveGoods;
import com.ralvotro.angpai.bean.live_bean.XMsgBean;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveEdtView;
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveGoodsShowView;
import com.ralvotro.angpai.main.page_home.live_2026.view.LiveMsgView;
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener;

import java.util.ArrayList;

import app.input.EdtInputWatcher;
import app.keyboard.KeyboardHelper;

public class LiveMsgFragment extends BaseXFragment {
    public ArrayList msgList;
    public LiveEdtView edtView;
    public LiveGoodsShowView goodsShowView;
    public LiveMsgView msgView;
    public LiveGoods showGoods;

    public final void showMessage(AliMsgBean aliMsgBean) {
        // A null message is dropped silently.
        if (aliMsgBean != null) {
            // messages arriving before the view exists are kept aside
            if (this.msgView == null) {
                if (this.msgList == null) {
                    this.msgList = new ArrayList();
                }
                this.msgList.add(aliMsgBean);
                return;
            }
            // The uid comes from the shared Live06Class instance, so it must be set before the
            // view is ready, or uid.equals throws.
            String uid = Live06Class.getInstance().videoInfo.getUid();
            // show_type 3 and 2 pass only when the sender's uid matches that uid, and show_type 4
            // passes only when it differs; other types always pass. For example, a type 3 message
            // from "a" while videoInfo's uid is "b" is dropped.
            if (aliMsgBean.show_type != 3 || uid.equals(aliMsgBean.getUid())) {
                if (aliMsgBean.show_type != 2 || uid.equals(aliMsgBean.getUid())) {
                    if (aliMsgBean.show_type != 4 || !uid.equals(aliMsgBean.getUid())) {
                        XMsgBean xMsgBean = new XMsgBean();
                        xMsgBean.business_name = aliMsgBean.business_name;
                        xMsgBean.content = aliMsgBean.content;
                        // The row's type is taken from msg_status, not from show_type.
                        xMsgBean.type = aliMsgBean.msg_status;
                        xMsgBean.goods_name = aliMsgBean.goods_name;
                        xMsgBean.name_hide_flag = aliMsgBean.name_hide_flag;
                        xMsgBean.business_name_hide = aliMsgBean.business_name_hide;
                        xMsgBean.user_sn = aliMsgBean.user_sn;
                        LiveMsgView liveMsgView = this.msgView;
                        // Each message is appended at the end, and the view scrolls only when it
                        // is already near the bottom.
                        liveMsgView.adapter.addData(xMsgBean);
                        liveMsgView.scrollToBottomIfNear();
                    }
                }
            }
        }
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public final int getLayoutId() {
        return R.layout.fragment_06live_msg;
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public final void initListener() {
        super.initListener();
        // The input and message views both report through MsgListener, told apart by the second
        // argument, 0 or 1.
        this.edtView.setOnViewChangeListener(new MsgListener(this, 0));
        KeyboardHelper.instance.setOnKeyboardStateChangeListener(new MarqueeItemClickListener(this, 29));
        this.msgView.setOnViewChangeListener(new MsgListener(this, 1));
    }

    @Override // com.ralvotro.angpai.base.xxbase.BaseXFragment
    public final void initView() {
        super.initView();
        this.msgView = (LiveMsgView) findViewById(R.id.live_msg_view);
        this.edtView = (LiveEdtView) findViewById(R.id.live_edt_view);
        this.goodsShowView = (LiveGoodsShowView) findViewById(R.id.live_goods_show_view);
        KeyboardHelper keyboardHelper = KeyboardHelper.instance;
        LiveEdtView liveEdtView = this.edtView;
        EdtInputWatcher edtInputWatcher = new EdtInputWatcher(liveEdtView);
        // KeyboardHelper.instance is shared, so each initView replaces its watcher with the one
        // for this fragment's input view.
        keyboardHelper.watcher = edtInputWatcher;
        ViewCompat.setOnApplyWindowInsetsListener(liveEdtView, edtInputWatcher);
        // showGoods is bound as it stands, which may be null on first creation. Any exception from
        // binding is logged, not thrown.
        LiveGoods liveGoods = this.showGoods;
        try {
            this.showGoods = liveGoods;
            LiveGoodsShowView liveGoodsShowView = this.goodsShowView;
            if (liveGoodsShowView != null) {
                liveGoodsShowView.bindGoods(null, liveGoods);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LiveMsgView liveMsgView = this.msgView;
        if (liveMsgView != null) {
            // Both page counters are reset before loading page 1, so each new view starts the
            // history from its first page.
            liveMsgView.page = 1;
            liveMsgView.nextPage = 1;
            liveMsgView.loadMessages(1, false);
        }
    }
}
