package menus;

/**
 * Callbacks of a menu presenter: a menu closed, or a sub-menu is about to open (true if handled).
 */
public interface ImageDownloadCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel subMenu);
}
