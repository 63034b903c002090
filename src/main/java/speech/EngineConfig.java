package speech;

import com.iflytek.cloud.a.f.d;

/**
 * Which speech engine the sessions use.
 */
public final class EngineConfig {
    public static d.a engineType = d.a.MSC;
}
