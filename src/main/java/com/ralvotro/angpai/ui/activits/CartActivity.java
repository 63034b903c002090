/*
 * Hosts the cart screen as an activity by placing a CartFragment created with argument 1 into the
 * fragment_content container when the UI is created. A static start helper passes the context and
 * this class to a_2.s.
 */
package com.ralvotro.angpai.ui.activits;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.main.page_cart.CartFragment;

public class CartActivity extends BaseActivity {

    public static void start(Context context) {
        // Passes the caller's context and this activity class to a_2.s.
        com.fuiou.pay.lib.bank.activity.a_2.s(context, CartActivity.class);
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cart);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The argument 1 is passed to the fragment factory unchanged; its meaning is defined
        // inside CartFragment.
        CartFragment cartFragment = CartFragment.newInstance(1);
        // place the cart fragment into its container and commit
        transaction.replace(R.id.fragment_content, cartFragment);
        transaction.commit();
    }
}
