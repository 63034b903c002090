package mediacontainer;

import mediautil.ByteCursor;

/**
 * Takes the SEI messages of a video stream with their presentation time.
 */
public interface TimedBufferConsumer {
    void consume(long timeUs, ByteCursor byteCursor);
}
