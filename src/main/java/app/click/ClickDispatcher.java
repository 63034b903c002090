package app.click;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerControlViewLayoutManager;

import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.xui.load.DefaultLoad;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.google.common.base.Preconditions;
import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.load.YygLoad;
import com.ralvotro.angpai.bean.common.OrderCommon;
import com.ralvotro.angpai.bean.pay_bean.PayStateBean;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.DosageFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.GuigMainFragment;
import com.ralvotro.angpai.main.page_home.home.view.ms_list.HomeMsView;
import com.ralvotro.angpai.main.page_home.home.view.msx_list.HomeXMsView;
import com.ralvotro.angpai.module.activits.SeckillActivity;
import com.ralvotro.angpai.module.activits.fragment.ActivitsLadderFragment;
import com.ralvotro.angpai.module.activits.fragment.OrderListFragment;
import com.ralvotro.angpai.module.columnclinic.dialog.HintClinicPop;
import com.ralvotro.angpai.module.columncx.item.ColumnItemFragment;
import com.ralvotro.angpai.module.means.fragment.PointsFragment;
import com.ralvotro.angpai.module.means.fragment.RedPacketFragment;
import com.ralvotro.angpai.module.order.OrderDetailActivity;
import com.ralvotro.angpai.module.pay_new.CashRegisterPayActivity;
import com.ralvotro.angpai.module.pay_new.pop.CardPayCodePop;
import com.ralvotro.angpai.module.pay_new.view.CashCardView;
import com.ralvotro.angpai.module.pay_new.view.PayResultCallback;
import com.ralvotro.angpai.module.qr.CaptureActivity;
import com.ralvotro.angpai.ui.activits.CommonListActivity;
import com.ralvotro.angpai.web.CommonWebActivity;
import com.ralvotro.angpai.web.base.BaseWebActivity;

import paylist.PayListAdapter;
import app.util2.AppUtils;
import live.player.PlayerManager;

public final class ClickDispatcher
        implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                ((HintClinicPop) obj2).getListener().onCallback(1);
                return;
            case 1: {
                HomeMsView homeMsView = (HomeMsView) obj2;
                if (!AppUtils.redirectIfNotLoggedIn(homeMsView.getContext())) {
                    SeckillActivity.start(homeMsView.getContext());
                    return;
                }
                return;
            }
            case 2:
                DefaultLoadView.onViewClick((DefaultLoadView) obj2, view);
                return;
            case 3:
                DefaultLoad.onViewClick((DefaultLoad) obj2, view);
                return;
            case 4: {
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) obj2;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                }
                return;
            }
            case 5:
                ((DropdownMenuEndIconDelegate) obj2).u();
                return;
            case 6: {
                PasswordToggleEndIconDelegate passwordDelegate = (PasswordToggleEndIconDelegate) obj2;
                TextView passwordText = passwordDelegate.f;
                if (passwordText != null) {
                    int selectionEnd = passwordText.getSelectionEnd();
                    TextView currentText = passwordDelegate.f;
                    // 切换明文 / 密文显示
                    if (currentText != null && currentText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                }
                return;
            }
            case 7:
                ExoVideoView.onPlayButtonClick((ExoVideoView) obj2, view);
                return;
            case 8:
                com.ralvotro.angpai.base.load.DefaultLoad.onViewClick((com.ralvotro.angpai.base.load.DefaultLoad) obj2, view);
                return;
            case 9:
                YygLoad.onViewClick((YygLoad) obj2, view);
                return;
            case 10:
                DosageFragment.onViewClick((DosageFragment) obj2, view);
                return;
            case 11:
                GuigMainFragment.onViewClick((GuigMainFragment) obj2, view);
                return;
            case 12:
                ((ActivitsLadderFragment) obj2).refreshAndLoading();
                return;
            case 13:
                ((OrderListFragment) obj2).refreshAndLoading();
                return;
            case 14:
                ((ColumnItemFragment) obj2).refreshAndLoading();
                return;
            case 15:
                CommonWebActivity.launchWithUrl(((PointsFragment) obj2).getContext(), "https://appweb.example/#/pointsMall");
                return;
            case 16:
                CommonListActivity.start(((RedPacketFragment) obj2).getContext(), 5, true);
                return;
            case 17: {
                CashRegisterPayActivity cashRegisterPayActivity = (CashRegisterPayActivity) obj2;
                OrderCommon orderCommon = cashRegisterPayActivity.orderCommon;
                if (orderCommon != null) {
                    if (orderCommon.getOrderType() == 1) {
                        OrderDetailActivity.start(cashRegisterPayActivity, cashRegisterPayActivity.orderCommon.getOrderNumber());
                        return;
                    }
                }
                return;
            }
            case 18:
                ((CardPayCodePop) obj2).dismiss();
                return;
            case 19: {
                PayResultCallback callback = ((CashCardView) obj2).cardViewListener;
                if (callback != null) {
                    PlayerManager playerManager = (PlayerManager) callback;
                    PayListAdapter.notifyPayStateChanged((PayListAdapter) playerManager.extra, (PayStateBean) playerManager.target);
                    return;
                }
                return;
            }
            case 20:
                ((CaptureActivity) obj2).finish();
                return;
            case 21:
                BaseWebActivity.onViewClick((BaseWebActivity) obj2, view);
                return;
            case 22:
                AppUtils.jumpByType(((HomeXMsView) obj2).getContext(), 5, "/specialDistrictList?id=32");
                return;
            case 23:
                ((CommonWebActivity) obj2).refresh();
                return;
            case 24: {
                PlayerControlView playerControlView = (PlayerControlView) obj2;
                playerControlView.o(!playerControlView.w0);
                return;
            }
            case 25: {
                PlayerControlView playerControlView = ((PlayerControlView.TrackSelectionAdapter) obj2).d;
                Player player = playerControlView.getPlayer();
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = playerControlView.getPlayer().getTrackSelectionParameters();
                    Player currentPlayer = playerControlView.getPlayer();
                    DefaultTrackSelector.Parameters.Builder builder = ((DefaultTrackSelector.Parameters) parameters).buildUpon();
                    builder.clearOverridesOfType(1);
                    builder.setTrackTypeDisabled(1, false);
                    TrackSelectionParameters newParameters = builder.build();
                    currentPlayer.setTrackSelectionParameters(newParameters);
                    String autoText = playerControlView.getResources().getString(R.string.exo_track_selection_auto);
                    ((String[]) playerControlView.m.c)[1] = autoText;
                    playerControlView.r.dismiss();
                }
                return;
            }
            case 26: {
                PlayerControlView.SettingViewHolder holder = (PlayerControlView.SettingViewHolder) obj2;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                PlayerControlView playerControlView = holder.d;
                View anchorView = playerControlView.G;
                if (bindingAdapterPosition == 0) {
                    View checkedAnchor = Preconditions.checkNotNull(anchorView);
                    playerControlView.e(playerControlView.n, checkedAnchor);
                } else if (bindingAdapterPosition == 1) {
                    View checkedAnchor = Preconditions.checkNotNull(anchorView);
                    playerControlView.e(playerControlView.p, checkedAnchor);
                } else {
                    playerControlView.r.dismiss();
                }
                return;
            }
            case 27: {
                PlayerControlView playerControlView = ((PlayerControlView.TrackSelectionAdapter) obj2).d;
                Player player = playerControlView.getPlayer();
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionParameters parameters = playerControlView.getPlayer().getTrackSelectionParameters();
                    Player currentPlayer = playerControlView.getPlayer();
                    DefaultTrackSelector.Parameters.Builder builder = ((DefaultTrackSelector.Parameters) parameters).buildUpon();
                    builder.clearOverridesOfType(3);
                    builder.d();
                    builder.f();
                    builder.h();
                    TrackSelectionParameters newParameters = builder.build();
                    currentPlayer.setTrackSelectionParameters(newParameters);
                    playerControlView.r.dismiss();
                }
                return;
            }
        }
        PlayerControlViewLayoutManager layoutManager = (PlayerControlViewLayoutManager) obj2;
        layoutManager.g();
        if (view.getId() == R.id.exo_overflow_show) {
            layoutManager.r.start();
        } else if (view.getId() == R.id.exo_overflow_hide) {
            layoutManager.s.start();
        }
    }
}
