package com.ralvotro.angpai.dialog;

import android.util.SparseArray;

import androidx.appcompat.app.q0_2;

import common.ByteCursor;
import common.Event;
import common.HandlerUtils;

import events.EventSource;
import events.ListenerEntry;

import extractor.FrameHeaderReader;
import extractor.FrameNumberHolder;
import extractor.PositionSeeker;
import extractor.SearchResult;
import extractor.SeekableInput;
import extractor.StreamInfo;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fields are untyped and shared. Each method casts table, cursor and handlers to the type it
 * needs, so an instance only works with the methods that match how it was filled.
 */
public final class IndexedSeekMap implements PositionSeeker {
    public Object table;
    public int cursor;
    public Object handlers;

    public IndexedSeekMap(CopyOnWriteArrayList listeners, int syncCode, EventSource source) {
        super();
        this.handlers = listeners;
        this.cursor = syncCode;
        this.table = source;
    }

    public IndexedSeekMap() {
    }

    /**
     * Posts one task per listener to that listener's handler. Iterating a CopyOnWriteArrayList
     * walks a snapshot, so listeners added or removed meanwhile do not affect this loop.
     */
    public void dispatch(Event event) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.handlers) {
            Object listener = entry.listener;
            q0_2 task = new q0_2(28, event, listener);
            HandlerUtils.post(entry.handler, task);
        }
    }

    // Scans forward for the next frame whose header carries the sync code in cursor.
    public long findNextFrame(SeekableInput input) throws IOException {
        StreamInfo streamInfo = (StreamInfo) this.table;
        FrameNumberHolder frameNumber = (FrameNumberHolder) this.handlers;

        // Scanning stops once fewer than 6 bytes remain before the end.
        while (input.getPeekPosition() < input.getLength() - 6L) {
            long framePosition = input.getPeekPosition();
            boolean found = false;

            ByteCursor scratch = new ByteCursor(17);
            byte[] data = scratch.data;
            // The first 2 bytes are compared big-endian with cursor. On a match, up to 15 more
            // bytes fill the same 17-byte buffer.
            input.peekFully(0, 2, data);

            if (scratch.peekChar(0, ByteOrder.BIG_ENDIAN) == this.cursor) {
                int read = 0;

                byte[] buffer = scratch.data;
                while (read < 15) {
                    int count = input.peek(2 + read, 15 - read, buffer);
                    // A -1 from peek ends the read, and the header is checked with however many
                    // bytes arrived.
                    if (count == -1) {
                        break;
                    }

                    read += count;
                }

                // Adds the 2 sync bytes, so 15 further bytes give a limit of 17.
                read += 2;
                scratch.setLimit(read);
                // Returns the peek position to the frame start, so a failed match moves on by one
                // byte only.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
                found = FrameHeaderReader.readFrameHeader(scratch, streamInfo, this.cursor, frameNumber);
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
            }
            if (found) {
                break;
            }
            input.advancePeekPosition(1);
        }

        // If no frame is found before the last 6 bytes, the peek position moves to the end and the
        // stream's total sample count is returned.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return streamInfo.totalSamples;
        } else {
            return frameNumber.value;
        }
    }

    /**
     * Returns the entry whose key range holds value. table must be a SparseArray. cursor persists
     * between calls, so nearby lookups take few steps, and -1 means unset. For example, keys 0, 10
     * and 20 with value 15 return the entry at key 10. A value below the first key returns the
     * first entry.
     */
    public Object valueAt(int value) {
        if (this.cursor == -1) {
            this.cursor = 0;
        }
        while (cursor > 0 && value < ((SparseArray) this.table).keyAt(cursor)) {
            cursor--;
        }

        while (cursor < ((SparseArray) this.table).size() - 1 && value >= ((SparseArray) this.table).keyAt(cursor + 1)) {
            cursor++;
        }
        return ((SparseArray) this.table).valueAt(cursor);
    }

    @Override
    public SearchResult search(SeekableInput input, long target) throws IOException {
        long startPosition = input.getPosition();
        long firstFrame = this.findNextFrame(input);
        long firstPeekPosition = input.getPeekPosition();
        // Skips at least 6 bytes, or minFrameSize if larger, so the second scan starts past the
        // first frame's start.
        int skip = Math.max(6, ((StreamInfo) this.table).minFrameSize);
        input.advancePeekPosition(skip);
        long secondFrame = this.findNextFrame(input);
        long secondPeekPosition = input.getPeekPosition();
        // Result 0 when target lies in [first, second). Result -2 when the second frame is at or
        // before target. Otherwise -1, with the position where the search began.
        if (firstFrame <= target && secondFrame > target) {
            SearchResult found = new SearchResult(0, -9223372036854775807L, firstPeekPosition);
            return found;
        } else if (secondFrame <= target) {
            SearchResult later = new SearchResult(-2, secondFrame, secondPeekPosition);
            return later;
        } else {
            SearchResult earlier = new SearchResult(-1, firstFrame, startPosition);
            return earlier;
        }
    }

    @Override
    public void finish() {

    }
}
