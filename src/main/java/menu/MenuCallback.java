package menu;

import android.view.MenuItem;

/**
 * Callbacks of a menu: d when an item is chosen (true if handled), h when its mode changes.
 */
public interface MenuCallback {
    boolean d(MenuModel menu, MenuItem item);

    void h(MenuModel menu);
}
