package screen;

/**
 * Marks an activity that hosts the goods filter panel, so its fragments can reach it.
 */
public interface ScreenUi {
}
