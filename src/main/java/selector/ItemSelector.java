package selector;

import java.util.List;

/**
 * Keeps the item last chosen from a list.
 */
public final class ItemSelector {
    public Object selected;

    public static void onItemSelected(ItemSelector selector, List items, int position) {
        selector.selected = items.get(position);
    }
}
