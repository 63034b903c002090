package subtitle;

import java.util.List;

/**
 * All the cue groups of one subtitle sample, in time order.
 */
public final class ParsedSubtitle {
    public final List<SubtitleEvent> events;

    public ParsedSubtitle(List<SubtitleEvent> events) {
        this.events = events;
    }
}
