/*
 * Single-click handler in the login list popup that reports callback type 101 with no payload to
 * the popup's listener, then hides the popup; type 100 is reserved for tapped list items.
 */
package selratix;

import android.view.View;

import com.ralvotro.angpai.main.page_home.home.pop.LoginListPop;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class LoginPopClickListener extends SingleClickListener {
    public final LoginListPop pop;

    public LoginPopClickListener(LoginListPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        pop.getListener().onCallback(101);
        pop.hide();
    }
}
