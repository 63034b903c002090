package kotlin.collections.unsigned;

import java.util.ArrayList;
import java.util.List;

import subtitle.CueParser;
import subtitle.ParsedSubtitle;
import subtitle.SubtitleEvent;

/**
 * Helpers shared by the app's classes.
 */
public class a_2 {

    /** builder + a + b as a string. */
    public static String i(String a, String b, StringBuilder builder) {
        return builder.append(a).append(b).toString();
    }

    /** Decodes the first length bytes of data in one pass and keeps every event the parser gives. */
    public static ParsedSubtitle a(CueParser parser, byte[] data, int length) {
        List<SubtitleEvent> events = new ArrayList<>();
        parser.decode(data, 0, length, events::add);
        return new ParsedSubtitle(events);
    }
}
