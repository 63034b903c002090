/*
 * Routes many kinds of callback through one object. Each instance holds a target object and a kind
 * code, and each interface method casts the target to the type that method needs. Only invoke and
 * onItemChildClick branch on kind; the other methods ignore it and rely on the target's type
 * alone. The caller must therefore pair each instance with a target that matches the callbacks it
 * will receive, or the first cast throws ClassCastException. Both fields are final, so an instance
 * never changes after construction.
 */
package app.click2;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.DecoderCounters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.ImmutableList;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.cart_bean.CartCouponCheckList;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.bean.home_bean.Brand;
import com.ralvotro.angpai.bean.min_bean.CouponItem;
import com.ralvotro.angpai.bean.place_bean.GiftList;
import com.ralvotro.angpai.dialog.NumInputPop;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.main.page_home.home.view.xbrand.HomeXBrandView;
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener;
import com.ralvotro.angpai.module.place.pop.SureChooseCouponPop;
import com.ralvotro.angpai.module.place.view.SureAddGiftView;
import com.ralvotro.angpai.tools.ShopUtils;

import app.place.addgift.AddGiftItemListener;
import app.place.addgift.AddGiftNumListener;
import app.place.gift.GiftAdapter;
import app.place.gift.GiftAdapter2;
import app.place.gift.GiftItemChildClickListener;

import analytics.PlaybackAnalyticsListener;
import analytics.PlaybackEventTime;
import analytics.PlaybackMetricsListener;

import caption.CaptionUtil;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import mediacontainer.TimedBufferConsumer;

import mediaextract.BannerView;

import mediautil.ByteCursor;
import mediautil.ListenerEvent;
import mediautil.ValueConsumer;

import java.util.Iterator;

import okhttp3.Call;
import okhttp3.EventListener;

import subtitle.SubtitleEvent;

import toast.ToastUtils;

import trackselect.ImageLoader;
import trackselect.SelectableTrack;
import trackselect.SelectableTrackFactory;

public final class ActionDispatcher implements BaseQuickAdapter.OnItemChildClickListener, ListenerEvent, BaseQuickAdapter.OnItemClickListener, EventListener.Factory, TimedBufferConsumer, SelectableTrackFactory, ValueConsumer {
    /**
     * Selects the branch in invoke and in onItemChildClick. In invoke, 1 stores an error, 2 adds
     * counters and anything else only touches the listener. In onItemChildClick, 0 handles the
     * coupon list and anything else the gift list.
     */
    public final int kind;
    /**
     * The object the callbacks act on. Its required type depends on which method is called and,
     * for invoke and onItemChildClick, on kind.
     */
    public final Object target;

    /**
     * The event time is not stored; only target and kind are kept.
     */
    public ActionDispatcher(PlaybackEventTime eventTime, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // trackselect.SelectableTrackFactory
    public ImmutableList createTracks(int i, TrackGroup trackGroup, int[] iArr) {
        ImmutableList.Builder listBuilder = ImmutableList.builder();
        // Builds one SelectableTrack per index below trackGroup.length, so iArr needs at least that
        // many entries. The target must be an ImageLoader.
        for (int index = 0; index < trackGroup.length; index++) {
            int support = iArr[index];
            // The cast runs on every pass, so a target that is not an ImageLoader fails on the
            // first track, before any track is added.
            ImageLoader imageLoader = (ImageLoader) this.target;
            listBuilder.add(new SelectableTrack(i, trackGroup, index, imageLoader, support));
        }
        return listBuilder.build();
    }

    /**
     * The target must be an ImmutableList.Builder, and each object passed in must be a SubtitleEvent.
     */
    @Override
    public void accept(Object obj) {
        ((ImmutableList.Builder) this.target).add((SubtitleEvent) obj);
    }

    /**
     * Passes the timestamp and cursor to CaptionUtil together with the trackOutputs of the target,
     * which must be a BannerView.
     */
    @Override
    public void consume(long timeUs, ByteCursor byteCursor) {
        CaptionUtil.consume(timeUs, byteCursor, ((BannerView) this.target).trackOutputs);
    }

    // Hands content committed by the input method to the edit text as a receive-content payload.
    public boolean commitInputContent(MarqueeItemClickListener marqueeItemClickListener, int i, Bundle bundle) {
        // Returns false if the permission request throws, or if the edit text leaves part of the content unused.
        // Otherwise returns true.
        boolean committed = true;
        Bundle bundle2 = bundle;
        // Flag bit 1 asks for a read grant on the content URI. On API 25 and up, the permission is
        // requested before the URI is used, and the wrapped platform object is carried along in
        // the extras.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContentInfoCompat) marqueeItemClickListener.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoCompat) marqueeItemClickListener.target).unwrap();
            // The caller's extras are copied rather than written into, so the bundle passed in is
            // left without the extra key.
            bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // Below API 25, or without the flag, the extras pass through unchanged and may be null.
        InputContentInfoCompat content = (InputContentInfoCompat) marqueeItemClickListener.target;
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // Source 2 is SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(bundle2);
        ContentInfoCompat payload = builder.build();
        // Content the edit text hands back unused counts as not committed.
        if (ViewCompat.performReceiveContent((AppCompatEditText) this.target, payload) != null) {
            committed = false;
        }
        return committed;
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        // Every call gets the same target listener back, whatever the call, so all calls share one
        // EventListener instance.
        return (EventListener) this.target;
    }

    @Override // mediautil.ListenerEvent
    public void invoke(Object obj) {
        // Kind 3, which the constructor that takes a long always sets, falls to the default branch
        // along with any other kind not listed.
        switch (this.kind) {
            case 1:
                ((PlaybackMetricsListener) ((PlaybackAnalyticsListener) obj)).pendingError = (PlaybackException) this.target;
                return;
            case 2:
                PlaybackMetricsListener metricsListener = (PlaybackMetricsListener) ((PlaybackAnalyticsListener) obj);
                int dropped = metricsListener.droppedFrames;
                DecoderCounters counters = (DecoderCounters) this.target;
                // Totals accumulate across calls: dropped buffers go to droppedFrames and rendered
                // output buffers to playedFrames.
                metricsListener.droppedFrames = dropped + counters.droppedBufferCount;
                metricsListener.playedFrames += counters.renderedOutputBufferCount;
                return;
            default:
                ((PlaybackAnalyticsListener) obj).getClass();
                return;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                int defaultSelect = SureChooseCouponPop.DEFAULT_SELECT;
                SureChooseCouponPop sureChooseCouponPop = (SureChooseCouponPop) obj;
                sureChooseCouponPop.getClass();
                // Only the check area of a row reacts. Other child views, and rows that are not
                // type 2 or have no coupon bean, return without a refresh.
                if (view.getId() == R.id.re_cc_check_ly) {
                    CartCouponCheckList cartCouponCheckList = (CartCouponCheckList) sureChooseCouponPop.items.get(i);
                    if (cartCouponCheckList.getItemType() == 2 && cartCouponCheckList.getCouponBean() != null) {
                        CouponItem couponBean = cartCouponCheckList.getCouponBean();
                        // The click toggles. A coupon whose select is 1 is being cleared, and any
                        // other value means it is being chosen.
                        boolean willSelect = couponBean.getSelect() != 1;
                        int couponCheckType = cartCouponCheckList.getCouponCheckType();
                        int couponUseType = sureChooseCouponPop.amount.getCouponUseType();
                        if (!willSelect) {
                            // Clearing a check-type-1 coupon goes through setCouponSelect(1, 0).
                            // Any other coupon clears only its own flag.
                            if (couponCheckType == 1) {
                                sureChooseCouponPop.setCouponSelect(1, 0);
                            } else {
                                couponBean.setSelect(0);
                            }
                        } else {
                            // When the amount's use type is 0, the other check type goes to
                            // setCouponSelect with 0 before this coupon is chosen. For example,
                            // choosing a type-1 coupon calls setCouponSelect(2, 0).
                            if (couponUseType == 0) {
                                sureChooseCouponPop.setCouponSelect(couponCheckType == 1 ? 2 : 1, 0);
                            }
                            if (couponCheckType == 1) {
                                sureChooseCouponPop.setCouponSelect(1, 1);
                            } else {
                                // A coupon with is_overlay 0 first calls setCouponSelect(2, 0). An
                                // overlay coupon instead clears only the type-2 coupons whose
                                // is_overlay is 0, which leaves other overlay coupons selected.
                                if (couponBean.getIs_overlay() == 0) {
                                    sureChooseCouponPop.setCouponSelect(2, 0);
                                } else {
                                    Iterator it = sureChooseCouponPop.items.iterator();
                                    while (it.hasNext()) {
                                        CartCouponCheckList cartCouponCheckList2 = (CartCouponCheckList) it.next();
                                        if (cartCouponCheckList2.getItemType() == 2 && cartCouponCheckList2.getCouponCheckType() == 2 && cartCouponCheckList2.getCouponBean() != null && cartCouponCheckList2.getCouponBean().getIs_overlay() == 0) {
                                            cartCouponCheckList2.getCouponBean().setSelect(0);
                                        }
                                    }
                                }
                                // Both of these paths end with the tapped coupon selected.
                                couponBean.setSelect(1);
                            }
                        }
                        // The whole list is redrawn because several rows may have changed, and the
                        // tip text is recomputed after the selection has settled.
                        sureChooseCouponPop.adapter.notifyDataSetChanged();
                        sureChooseCouponPop.updateTipText();
                        return;
                    }
                    return;
                }
                return;
            default:
                // The target must be a GiftAdapter, and the click is ignored when its listener is
                // null. The listener must be an AddGiftItemListener, and the clicked adapter a
                // GiftAdapter2.
                GiftItemChildClickListener giftItemChildClickListener = ((GiftAdapter) this.target).listener;
                if (giftItemChildClickListener != null) {
                    GiftAdapter2 giftAdapter2 = (GiftAdapter2) baseQuickAdapter;
                    AddGiftItemListener itemListener = (AddGiftItemListener) giftItemChildClickListener;
                    int defaultValue = SureAddGiftView.DEFAULT_VALUE;
                    SureAddGiftView sureAddGiftView = itemListener.view;
                    sureAddGiftView.getClass();
                    GiftList giftList = (GiftList) giftAdapter2.getItem(i);
                    if (giftList != null && giftList.detail != null) {
                        double qgNumber = giftList.detail.qg_number;
                        // Step is qg_number truncated to an int, or 1 when that number is zero or
                        // negative; qg_number 2.5 gives a step of 2. Limit is xg_number truncated,
                        // and a limit of 0 or less never caps.
                        int step = qgNumber > 0.0d ? (int) qgNumber : 1;
                        int limit = (int) giftList.detail.xg_number;
                        if (view.getId() == R.id.iv_add) {
                            int selected = giftList.select_number;
                            int newNumber = step + selected;
                            if (selected == 0) {
                                newNumber = step;
                            }
                            // Above the cap, a purchase-limit toast is shown and the count is set
                            // to the largest multiple of step within the limit. For example, step
                            // 3, limit 10 and 9 selected gives 12, which is capped to 9; that
                            // equals the current count, so nothing is updated or redrawn.
                            if (limit > 0 && newNumber > limit) {
                                ToastUtils.show("该商品限购" + limit + "件");
                                newNumber = (limit / step) * step;
                                if (newNumber == giftList.select_number) {
                                    return;
                                }
                            }
                            giftList.select_number = newNumber;
                            giftAdapter2.notifyItemChanged(i);
                            sureAddGiftView.onSelectChanged();
                            return;
                        } else if (view.getId() == R.id.iv_min) {
                            int current = giftList.select_number;
                            // At zero the minus button does nothing, and no redraw happens.
                            if (current > 0) {
                                int reduced = current - step;
                                // A remainder smaller than one step drops to zero. With step 3, 5
                                // selected gives 2, which is stored as 0, while 9 selected gives
                                // 6.
                                if (reduced < step) {
                                    giftList.select_number = 0;
                                } else {
                                    giftList.select_number = reduced;
                                }
                                giftAdapter2.notifyItemChanged(i);
                                sureAddGiftView.onSelectChanged();
                                return;
                            }
                            return;
                        } else if (view.getId() == R.id.tv_num) {
                            // Tapping the number opens NumInputPop with the current count and
                            // step. AddGiftNumListener receives the view, gift, step, limit,
                            // adapter and position.
                            NumInputPop.create((Activity) sureAddGiftView.getContext(), giftList.select_number, step, new AddGiftNumListener(sureAddGiftView, giftList, step, limit, giftAdapter2, i)).show();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Ignores kind; the target must be a HomeXBrandView.
        HomeXBrandView homeXBrandView = (HomeXBrandView) this.target;
        int defaultValue = HomeXBrandView.DEFAULT_VALUE;
        // Continues only when checkLoginOrRedirect returns false. The brand at the tapped
        // position, if it is not null, then opens GoodsListActivity with its name and a GoodsWords
        // whose brandId is the brand id as text.
        if (!ShopUtils.checkLoginOrRedirect(homeXBrandView.getContext())) {
            Brand brand = (Brand) homeXBrandView.brandList.get(i);
            if (brand != null) {
                GoodsWords goodsWords = new GoodsWords();
                goodsWords.brandId = String.valueOf(brand.id);
                GoodsListActivity.start(homeXBrandView.getContext(), brand.name, goodsWords);
            }
        }
    }

    /**
     * Stores kind and target as given; nothing checks that the kind suits the target's type.
     */
    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always sets kind 3 and keeps neither the event time nor the value, so invoke takes its
     * default branch.
     */
    public ActionDispatcher(PlaybackEventTime eventTime, Object obj, long value) {
        this.kind = 3;
        this.target = obj;
    }
}
