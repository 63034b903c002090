package subtitle;

import media.CueConsumer;

/**
 * Parses one kind of subtitle sample into cues.
 */
public interface CueParser {
    void decode(byte[] data, int offset, int length, CueConsumer output);

    ParsedSubtitle createInputBuffer(int offset, int length, byte[] data);

    void reset();
}
