package androidx.emoji2.text;

import com.ralvotro.angpai.module.pay_new.CashRegisterPollListener;
import com.ralvotro.angpai.tools.item_redyu.XXRedyuLackyPop;

/**
 * A delayed task. Kind 10 asks the cash register for the payment state again; kind 21 drops the
 * next packet of the red-packet rain.
 */
public class y_2 implements Runnable {
    public final Object target;
    public final int kind;

    public y_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((CashRegisterPollListener) target).activity.queryPayStatus();
        } else {
            XXRedyuLackyPop.spawnRedBao((XXRedyuLackyPop) target);
        }
    }
}
