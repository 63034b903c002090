/*
 * When a row of the login list popup is tapped, sends callback type 100 with the data item at that
 * position to the popup's listener, then hides the popup.
 */
package selratix;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvotro.angpai.main.page_home.home.pop.LoginListPop;

public final class LoginItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LoginListPop pop;

    public LoginItemClickListener(LoginListPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null result from getListener throws here before hide runs, leaving the popup visible.
        pop.getListener().onCallback(100, pop.data.get(position));
        pop.hide();
    }
}
