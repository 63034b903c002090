/*
 * Bundles small deferred UI jobs behind one Runnable, so a single class can serve each job. The
 * jobs cover the live player, shop widgets, coupon items, media tracks and fragments. The
 * constructor stores an untyped target and an int, and run() casts the target to the class its
 * case expects, so a mismatched pair throws ClassCastException. Cases 0 and 1 take the head of a
 * list held by the target and so need that list to be non-empty.
 */
package app.live.task;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.z0_2;
import androidx.appcompat.widget.d;

import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.RedData;
import com.ralvotro.angpai.main.page_afront.RememberCheckListener;
import com.ralvotro.angpai.main.page_home.live.hv_play.pop.ZbRedPop;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.BaseLiveActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.video_zb.VerticalPlayActivity;
import com.ralvotro.angpai.main.page_home.live.hv_play.view.shop.PlayShopFramView;
import com.ralvotro.angpai.main.page_home.live_list.view.LiveShopView;
import com.ralvotro.angpai.main.page_min.news.NewsActivity;
import com.ralvotro.angpai.tools.item_coupon.CouponItemView;

import app.anim.AnimationEndCallback;
import app.banner.BannerView;
import app.live.LiveGoodsFragment;
import app.live.LiveMsgFragment;
import app.media.MediaTrack;
import app.media.PermissionUtils;
import app.placement.PlacementController;

import live.session.LiveSessionManager;

import razerdp.basepopup.BasePopupWindow;

// Runs one of several deferred tasks on its target, chosen by type.
public final class LiveTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public LiveTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                BaseLiveActivity activity = ((BaseLiveActivity) target);
                BasePopupWindow popup = activity.getRedRainPop();
                // While a red-rain popup is still showing, the cached message stays queued for a
                // later run. For example, with two cached red messages, the first run shows the
                // first and removes it, and a run while that popup is up leaves the second in
                // place.
                if (popup != null && popup.isShowing()) return;

                activity.setRedRainPop(new ZbRedPop(
                        activity, 2,
                        ((RedData) activity.getCacheHisoryMsg().get(0)).redPacket.live_packet_id,
                        LiveSessionManager.getInstance().getVideoBean().id
                ));
                activity.getRedRainPop().show();
                // The entry whose packet id was just used is dropped here, so each cached red
                // message opens one popup.
                activity.getCacheHisoryMsg().remove(0);
                break;
            case 1:
                VerticalPlayActivity playActivity = ((VerticalPlayActivity) target);
                PlayShopFramView shopView = playActivity.playShopView;
                // Only a shop view that has no data takes the next queued goods item; otherwise
                // the queue is left for a later run.
                if (shopView != null && !shopView.hasData) {
                    shopView.setShopData((GoodsData) playActivity.shopDataList.get(0));
                    playActivity.shopDataList.remove(0);
                }
                break;
            case 2:
                PlayShopFramView shopFrameView = ((PlayShopFramView) target);
                View shopView2 = shopFrameView.currentView;
                // Slides the current view in from one full width to the left to its resting
                // position over 450 ms; the listener is built from this runnable and 10.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(shopView2, "TranslationX",
                        -shopView2.getWidth(), 0);
                objectAnimator.setDuration(450);
                objectAnimator.addListener(new d(this, 10));
                objectAnimator.start();
                break;
            case 3:
                NewsActivity newsActivity = (NewsActivity) ((RememberCheckListener) target).activity;
                newsActivity.hideLoadingView();
                break;
            case 6:
                CouponItemView itemView = (CouponItemView) target;
                int allHeight = itemView.allLayout.getHeight();
                // Height reads 0 before the layout pass, so the edge view is resized to match the
                // whole layout only once that layout has been measured.
                if (allHeight > 0) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.edgeView.getLayoutParams();
                    layoutParams.height = allHeight;
                    itemView.edgeView.setLayoutParams(layoutParams);
                }
                break;
            case 7:
                PermissionUtils utils = (PermissionUtils) target;
                MediaTrack[] trackArr = utils.tracks;
                // Every track is set active again, and any attached banner is detached from the
                // track's owner, with the track's banner and cache references cleared.
                for (MediaTrack track : trackArr) {
                    track.setActive(true);
                    BannerView banner = track.banner;
                    if (banner != null) {
                        banner.detach(track.owner);
                        track.banner = null;
                        track.cache = null;
                    }
                }
                z0_2 controller = utils.controller;
                PlacementController placementController = (PlacementController) controller.c;
                // A PlacementController held in c is released before its reference is cleared; d
                // is cleared in either case.
                if (placementController != null) {
                    placementController.release();
                    controller.c = null;
                }
                controller.d = null;
                break;
            case 8:
                LiveGoodsFragment goodsFragment = (LiveGoodsFragment) target;
                // Skips the reset when the fragment is not added or its list view has not been
                // created.
                if (goodsFragment.isAdded() && goodsFragment.goodsListView != null) {
                    goodsFragment.resetGoodsList();
                }
                break;
            case 9:
                LiveMsgFragment msgFragment = (LiveMsgFragment) target;
                msgFragment.msgView.reset();
                // The message view is reset first; the list is cleared only when it exists.
                if (msgFragment.msgList != null) {
                    msgFragment.msgList.clear();
                }
                break;
            case 10:
                ((AnimationEndCallback) target).onAnimationEnd();
                break;
            case 11:
                LiveShopView liveShopView = ((LiveShopView) target);
                // 0 is View.VISIBLE; any exception thrown while showing the view is swallowed.
                try {
                    liveShopView.setVisibility(0);
                } catch (Exception ignored) {
                }
                break;
            // Types with no case, such as 4 and 5, do nothing.
            default:
                break;
        }
    }
}
