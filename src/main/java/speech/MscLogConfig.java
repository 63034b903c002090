package speech;

import com.iflytek.cloud.Setting;

/**
 * How much the speech engine logs, and where.
 */
public final class MscLogConfig {
    public static String logPath;
    private static Setting.LOG_LEVEL logLevel = Setting.LOG_LEVEL.none;

    public static Setting.LOG_LEVEL getLogLevel() {
        return logLevel;
    }
}
