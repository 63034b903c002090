package logging;

/**
 * Gives the log tag to use for a name.
 */
public interface DhbListener {
    Tag getTag(String name);
}
