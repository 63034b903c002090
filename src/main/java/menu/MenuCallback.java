package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callbacks of a menu: d when an item is chosen (true if handled), h when its mode changes.
 */
public interface MenuCallback {
    boolean d(MenuBuilder menu, MenuItem item);

    void h(MenuBuilder menu);
}
