package screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.NewCateBean;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.bottom.BottomScreenFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.company.ScreenManufactorFragment;

/**
 * The goods filter in the right drawer: the first level is the filter panel, the second level the
 * full manufacturer list opened from it.
 */
public class ScreenFragment extends BaseScreenFragment {

    public BottomScreenFragment firstLevelFragment;
    public ScreenManufactorFragment secondLevelFragment;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.short_fragment_screen, container, false);
            firstLevelFragment = new BottomScreenFragment();
            getChildFragmentManager().beginTransaction().add(R.id.screen_first_level, firstLevelFragment).commit();
        }
        return rootView;
    }

    public void setFragmentShown(Fragment fragment, boolean shown) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (shown) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    // Opens or closes the manufacturer list; the list is made on first opening.
    public void showCompany(boolean show, boolean animate) {
        if (secondLevelFragment == null) {
            if (!show) return;
            secondLevelFragment = new ScreenManufactorFragment();
            getChildFragmentManager().beginTransaction().add(R.id.screen_second_level, secondLevelFragment).commit();
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(show ? FragmentTransaction.TRANSIT_FRAGMENT_OPEN : FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
        if (show) {
            transaction.show(secondLevelFragment);
        } else {
            transaction.hide(secondLevelFragment);
        }
        transaction.commit();
    }

    // Opens a category's sub-categories in the panel's category section, where a leaf is picked.
    public void showCategory(boolean show, NewCateBean cate, boolean animate) {
        if (show) firstLevelFragment.cateFragment.setData(cate.children);
    }

    // Reloads the goods list with the chosen filters and closes the drawer.
    public void applyScreen() {
        GoodsListActivity activity = (GoodsListActivity) getScreenUI();
        activity.listView.setData(activity.goodsWords);
        activity.drawerLayout.closeDrawers();
    }
}
