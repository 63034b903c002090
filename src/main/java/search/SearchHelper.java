package search;

import com.ralvotro.angpai.module.activits.ExplosiveGoldActivity;

/**
 * The step the explosive-gold search runs before its list reloads.
 */
public final class SearchHelper {

    // The search field gives up its focus, so no cursor stays in it while the list reloads.
    public static void beforeSearch(ExplosiveGoldActivity activity) {
        activity.searchEdit.clearFocus();
    }
}
