package settings;

/**
 * The names speech session parameters are renamed to before a session starts: each row's first
 * name goes out under the names after it. Nothing is renamed for the stand-in engine.
 */
public final class AppSessionSettings {
    public static final String[][] keys = {};
    public static final String[][] params = {};
}
