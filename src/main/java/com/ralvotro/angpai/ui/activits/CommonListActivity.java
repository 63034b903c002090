/*
 * Reuses one activity to show one of five list screens, picked by an integer "type" extra. The
 * start helper puts the "type" and "more" extras into the intent. On creation the extra chooses
 * the title and a new list fragment, which showFragment places into the fragment_list container,
 * and an unknown type or a missing intent closes the screen. The "more" extra controls whether the
 * more button appears, and tapping it opens a MoreMenuDialog that is created once and reused.
 */
package com.ralvotro.angpai.ui.activits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.dialog.MoreMenuDialog;
import com.ralvotro.angpai.module.collection.CollectionFragment;
import com.ralvotro.angpai.module.means.other.CashRecdFragment;
import com.ralvotro.angpai.module.means.other.HongBaoLogsFragment;
import com.ralvotro.angpai.module.regular.MyRegularFragment;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;
import com.ralvotro.angpai.ui.fragments.FileDownloader;

/**
 * 展示 一般Fragment
 */
public class CommonListActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;

    /**
     * Created on the first tap of the more button and kept for later taps.
     */
    public MoreMenuDialog moreMenu;

    /**
     * Callers must pass a type from 1 to 5 to get a screen; more=true shows the top-right more
     * button.
     */
    public static void start(Context context,int type,boolean more){
        Intent intent =new Intent(context,CommonListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("more",more);
        context.startActivity(intent);
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);

        Intent intent=getIntent();
        if (intent != null){
            // A missing extra falls back to -1, which reaches the default branch and closes the
            // activity.
            int type =intent.getIntExtra("type",-1);
            switch (type){
                // Each case sets the title, then attaches an empty Bundle to a new fragment before
                // showing it, so every fragment gets non-null arguments.
                case 1:
                    tvTitleCenter.setText("常购清单");
                    Bundle bundle1=new Bundle();
                    MyRegularFragment regularFragment=new MyRegularFragment();
                    regularFragment.setArguments(bundle1);
                    showFragment(regularFragment);
                    break;
                case 2:
                    tvTitleCenter.setText("我的收藏");
                    Bundle bundle2=new Bundle();
                    CollectionFragment collectionFragment=new CollectionFragment();
                    collectionFragment.setArguments(bundle2);
                    showFragment(collectionFragment);
                    break;
                case 3:
                    tvTitleCenter.setText("提现记录");
                    Bundle bundle3=new Bundle();
                    CashRecdFragment cashRecdFragment=new CashRecdFragment();
                    cashRecdFragment.setArguments(bundle3);
                    showFragment(cashRecdFragment);
                    break;
                case 4:
                    // Type 4 shows a FileDownloader fragment; showFragment takes a
                    // BaseListFragment, so FileDownloader is passed as one here.
                    tvTitleCenter.setText("账期汇总订单");
                    Bundle bundle4=new Bundle();
                    FileDownloader descFragment=new FileDownloader();
                    descFragment.setArguments(bundle4);
                    showFragment(descFragment);
                    break;
                case 5:
                    tvTitleCenter.setText("红包使用记录");
                    Bundle bundle5=new Bundle();
                    HongBaoLogsFragment hongBaoLogsFragment=new HongBaoLogsFragment();
                    hongBaoLogsFragment.setArguments(bundle5);
                    showFragment(hongBaoLogsFragment);
                    break;
                // finish() does not return from this method, so the more-button visibility below
                // is still set for an unknown type.
                default:
                    finish();
                    break;
            }

            // Defaults to hidden when the extra is absent.
            boolean more=intent.getBooleanExtra("more",false);
            ivBtnMore.setVisibility(more ? View.VISIBLE : View.GONE);

        }else {
            // With no intent there is nothing to show, so the screen closes at once.
            finish();
        }

    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                // The dialog is built only on first use, so repeated taps show the same instance.
                if (moreMenu == null) {
                    moreMenu = new MoreMenuDialog(this);
                }
                moreMenu.showMenu();
                break;
        }
    }

    /**
     * Uses replace, so a second call swaps out the current fragment in fragment_list instead of
     * stacking another on top; the transaction is not added to the back stack.
     */
    public final void showFragment(BaseListFragment fg) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // place the fragment into the list container and commit
        transaction.replace(R.id.fragment_list, fg);
        transaction.commit();
    }
}
