/*
 * Runs countdowns for several screens and popups with one CountDownTimer subclass. Each
 * constructor fixes the total time and tick interval, and kind picks what onTick and onFinish do
 * to the target. Kinds 1 to 5, 7 and 8 lock a send-code text, show the remaining seconds and
 * restore a clickable label at the end. Kind 0 forwards both callbacks to a TickListener held by a
 * DownloadCallback. Kind 6 updates two labels on a PlayRedPop and then hides it. Any other kind,
 * such as 9, acts only on finish, by shrinking the shop view away.
 */
package app.timer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.o1_2;

import app.anim.TimerAnimatorListener;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.main.page_afront.ForgetActivity;
import com.ralvotro.angpai.main.page_afront.LoginActivity;
import com.ralvotro.angpai.main.page_afront.register.Register1Activity;
import com.ralvotro.angpai.main.page_afront.replace.Replace1Activity;
import com.ralvotro.angpai.main.page_afront.replace.Replace2Activity;
import com.ralvotro.angpai.main.page_home.live.hv_play.pop.PlayRedPop;
import com.ralvotro.angpai.main.page_home.live.hv_play.view.shop.PlayShopFramView;
import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.module.pay_new.pop.AddBankCardPop;
import com.ralvotro.angpai.module.pay_new.pop.CardPayCodePop;

import java.util.ArrayList;

public final class ActionCountDownTimer
        extends CountDownTimer {
    /**
     * The BaseXActivity and BaseXPopup constructors do not check that kind matches the target's
     * real class; the casts in onTick and onFinish throw if they differ.
     */
    public final int kind;
    public final Object target;

    /**
     * Thirty seconds in one-second ticks for activity targets.
     */
    public ActionCountDownTimer(BaseXActivity baseXActivity, int i10) {
        super(30000L, 1000L);
        this.kind = i10;
        this.target = baseXActivity;
    }

    /**
     * Sixty seconds in one-second ticks for popup targets.
     */
    public ActionCountDownTimer(BaseXPopup baseXPopup, int i10) {
        super(60000L, 1000L);
        this.kind = i10;
        this.target = baseXPopup;
    }

    /**
     * Kind 0, with a caller-chosen total and interval, both in milliseconds.
     */
    public ActionCountDownTimer(DownloadCallback downloadCallback, long j10, long j11) {
        super(j10, j11);
        this.kind = 0;
        this.target = downloadCallback;
    }

    /**
     * Five seconds, kind 9; only onFinish does anything for this kind.
     */
    public ActionCountDownTimer(PlayShopFramView playShopFramView) {
        super(5000L, 1000L);
        this.kind = 9;
        this.target = playShopFramView;
    }

    /**
     * Eleven seconds in one-second ticks, kind 6.
     */
    public ActionCountDownTimer(PlayRedPop playRedPop) {
        super(11000L, 1000L);
        this.kind = 6;
        this.target = playRedPop;
    }

    private void skipTick(long j10) {
    }

    @Override
    public final void onFinish() {
        Object object = this.target;
        switch (kind) {
            case 0: {
                // The listener is read from the callback at finish time, and a null listener
                // simply skips the call.
                TickListener tickListener = (TickListener) ((DownloadCallback) object).target;
                if (tickListener != null) {
                    tickListener.onFinish();
                }
                return;
            }
            case 1:
                // Restores the send-code label and makes it clickable again after onTick kept it
                // locked; kinds 2 to 5 do the same on other screens.
                ForgetActivity forgetActivity = (ForgetActivity) object;
                forgetActivity.sendCodeButton.setText("获取验证码");
                forgetActivity.sendCodeButton.setClickable(true);
                return;
            case 2:
                LoginActivity loginActivity = (LoginActivity) object;
                loginActivity.sendCodeButton.setText("获取验证码");
                loginActivity.sendCodeButton.setClickable(true);
                return;
            case 3:
                Register1Activity register1Activity = (Register1Activity) object;
                register1Activity.sendCodeButton.setText("获取验证码");
                register1Activity.sendCodeButton.setClickable(true);
                return;
            case 4:
                Replace1Activity replace1Activity = (Replace1Activity) object;
                replace1Activity.sendCodeButton.setText("获取验证码");
                replace1Activity.sendCodeButton.setClickable(true);
                return;
            case 5:
                Replace2Activity replace2Activity = (Replace2Activity) object;
                replace2Activity.sendCodeButton.setText("获取验证码");
                replace2Activity.sendCodeButton.setClickable(true);
                return;
            case 6:
                ((PlayRedPop) object).hide();
                return;
            case 7:
                AddBankCardPop addBankCardPop = (AddBankCardPop) object;
                addBankCardPop.getCodeText.setText("获取验证码");
                addBankCardPop.getCodeText.setClickable(true);
                return;
            case 8:
                // Unlike kind 7, finishing switches to a resend label and sets color C1, replacing
                // the C4 used while ticking.
                CardPayCodePop cardPayCodePop = (CardPayCodePop) object;
                cardPayCodePop.getCodeText.setText("重新发送验证码");
                cardPayCodePop.getCodeText.setClickable(true);
                cardPayCodePop.getCodeText.setTextColor(cardPayCodePop.getContext().getResources().getColor(R.color.C1));
                return;
            // Reached by kind 9 and by any kind outside 0 to 8, all of which must target a
            // PlayShopFramView.
            default:
                PlayShopFramView playShopFramView = (PlayShopFramView) object;
                // The tag acts as a once-only flag: it is null until this branch sets it to
                // "clear", so a later finish on the same current view skips the animation.
                if (playShopFramView.currentView.getTag() == null) {
                    object = playShopFramView.getShopViews();
                    View view = playShopFramView.currentView;
                    // 以左下角为基点缩小隐藏
                    view.setPivotX(0.0f);
                    view.setPivotY((float) view.getHeight());
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Both axes shrink from full size to zero together over 450 ms, slowing toward
                    // the end.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat((Object) view, "scaleX", (float[]) new float[]{1.0f, 0.0f});
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat((Object) view, "scaleY", (float[]) new float[]{1.0f, 0.0f});
                    animatorSet.setDuration(450L);
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.play(objectAnimator).with(objectAnimator2);
                    // The shop view list is read just before this listener is built, and the local
                    // object variable is reused to hold it.
                    animatorSet.addListener(new o1_2(5, view, (ArrayList) object));
                    animatorSet.addListener(new TimerAnimatorListener(this));
                    animatorSet.start();
                    playShopFramView.currentView.setTag((Object) "clear");
                }
                // Runs whether or not the animation started, so this kind's timer is cancelled on
                // every finish.
                this.cancel();
                return;
        }
    }

    /**
     * Called each interval with the milliseconds left; integer division turns them into whole
     * seconds, so 29,400 becomes 29.
     */
    @Override
    public final void onTick(long j10) {
        Object object = this.target;
        switch (kind) {
            case 0: {
                // Forwards the raw milliseconds, not seconds, to the listener.
                TickListener tickListener = (TickListener) ((DownloadCallback) object).target;
                if (tickListener != null) {
                    tickListener.onTick(j10);
                }
                return;
            }
            case 1: {
                ForgetActivity forgetActivity = (ForgetActivity) object;
                // Locks the button on every tick so it cannot be pressed until onFinish unlocks
                // it; kinds 2 to 5 and 7 do the same.
                forgetActivity.sendCodeButton.setClickable(false);
                forgetActivity.sendCodeButton.setText("重新获取(" + j10 / 1000 + ")");
                return;
            }
            case 2: {
                LoginActivity loginActivity = (LoginActivity) object;
                loginActivity.sendCodeButton.setClickable(false);
                loginActivity.sendCodeButton.setText("重新获取(" + j10 / 1000 + ")");
                return;
            }
            case 3: {
                Register1Activity register1Activity = (Register1Activity) object;
                register1Activity.sendCodeButton.setClickable(false);
                register1Activity.sendCodeButton.setText("重新获取(" + j10 / 1000 + ")");
                return;
            }
            case 4: {
                Replace1Activity replace1Activity = (Replace1Activity) object;
                replace1Activity.sendCodeButton.setClickable(false);
                replace1Activity.sendCodeButton.setText("重新获取(" + j10 / 1000 + ")");
                return;
            }
            case 5: {
                Replace2Activity replace2Activity = (Replace2Activity) object;
                replace2Activity.sendCodeButton.setClickable(false);
                replace2Activity.sendCodeButton.setText("重新获取(" + j10 / 1000 + ")");
                return;
            }
            case 6: {
                // Both labels show the same whole seconds; with the eleven-second duration they
                // count down from at most 11.
                long l2 = j10 / 1000;
                PlayRedPop playRedPop = (PlayRedPop) object;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("收下(");
                stringBuilder.append(l2);
                stringBuilder.append(")");
                playRedPop.receiveText.setText(stringBuilder.toString());
                playRedPop.confirmText.setText("知道了(" + l2 + ")");
                return;
            }
            case 7: {
                AddBankCardPop addBankCardPop = (AddBankCardPop) object;
                addBankCardPop.getCodeText.setClickable(false);
                addBankCardPop.getCodeText.setText("重新获取(" + j10 / 1000 + ")");
                return;
            }
            case 8: {
                CardPayCodePop cardPayCodePop = (CardPayCodePop) object;
                cardPayCodePop.getCodeText.setClickable(false);
                // This kind appends an "s" after the seconds and switches the text to color C4
                // while ticking.
                cardPayCodePop.getCodeText.setText("重新发送(" + j10 / 1000 + "s)");
                cardPayCodePop.getCodeText.setTextColor(cardPayCodePop.getContext().getResources().getColor(R.color.C4));
                return;
            }
            // Kind 9 and any other kind do nothing per tick.
            default:
                return;
        }
    }
}
