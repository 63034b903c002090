package menus;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Hears what happens to a menu: its mode changes, an item is chosen, a sub-menu opens, or the
 * menu closes.
 */
public interface ImageLoader {
    void onModeChange(MenuBuilder menu);

    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onItemSelected(MenuBuilder menu, MenuItem item);

    boolean onSubMenuOpened(MenuBuilder menu);
}
