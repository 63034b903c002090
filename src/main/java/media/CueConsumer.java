package media;

import subtitle.SubtitleEvent;

/**
 * Takes the cues a subtitle parser found.
 */
public interface CueConsumer {
    void accept(SubtitleEvent event);
}
