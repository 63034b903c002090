package app.live;

import com.bumptech.glide.Glide;
import com.gardevan.live.bean.AliMsgBean;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.bean.live_bean.ImSendBean;
import com.ralvotro.angpai.main.page_home.live_2026.Live06Class;

import java.util.ArrayList;

/**
 * Listens to the chat views of the live room. Kind 0 the input bar: 100 sends the text typed, 101
 * shares the room with its cover. Kind 1 the message list: once its first page is shown (100),
 * the messages that came before the list existed are added.
 */
public final class MsgListener implements OnAppListener.OnViewChangeListener {
    public final LiveMsgFragment fragment;
    public final int kind;

    public MsgListener(LiveMsgFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCallback(int code, Object... args) {
        if (kind == 0) {
            if (code == 100) {
                ImSendBean bean = new ImSendBean();
                bean.room_id = Live06Class.getInstance().videoInfo.id;
                bean.content = (String) args[0];
                Live06Class.getInstance().sendMsg(bean);
            } else if (code == 101) {
                Glide.with(fragment).asBitmap().load(Live06Class.getInstance().videoInfo.avatar)
                        .into(new ShareBitmapTarget(fragment));
            }
        } else if (code == 100 && fragment.msgList != null) {
            ArrayList pending = fragment.msgList;
            fragment.msgList = null;
            for (Object msg : pending) {
                fragment.showMessage((AliMsgBean) msg);
            }
        }
    }
}
