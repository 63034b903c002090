package msc;

import java.io.File;

/**
 * The speech engine's version as sent with each session.
 */
public final class MscInfo {
    /** The last part of the engine's version, "0" until the engine has told it. */
    public static String defaultCode = "0";
    /** The full version string sent as msc.ver. */
    public static String userId;

    /** Makes the folder the engine log file goes in. */
    public static void createDirectory(String filePath) {
        File parent = new File(filePath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
