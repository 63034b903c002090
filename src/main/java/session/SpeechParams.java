package session;

import com.ralvotro.angpai.main_ywy.page_ywymy.assets_ywy.fragment.AnimationBuilder;

/**
 * The parameters a speech session was asked for, as key=value pairs.
 */
public final class SpeechParams {
    public final AnimationBuilder paramBuilder = new AnimationBuilder(17);
}
