package listeners;

import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.main_ywy.page_view.AddressYwyStateView;

import java.util.List;

/**
 * The area picker's choice: args[0] the province, city and district codes, args[1] their names.
 * The row shows the names, keeps the codes for the next pick and passes the codes on (code 100).
 */
public final class AddressSelectListener implements OnAppListener.OnViewChangeListener {
    public final AddressYwyStateView view;

    public AddressSelectListener(AddressYwyStateView view) {
        this.view = view;
    }

    @Override
    public void onCallback(int action, Object... args) {
        List<Integer> codes = (List<Integer>) args[0];
        List<String> names = (List<String>) args[1];
        view.provinceCode = codes.get(0);
        view.cityCode = codes.get(1);
        view.districtCode = codes.get(2);
        view.provinceView.setText(names.get(0));
        view.cityView.setText(names.get(1));
        view.districtView.setText(names.get(2));
        view.getListener().onCallback(100, codes);
    }
}
