/*
 * Holds three untyped fields that each method casts to a different type, so an instance only works
 * with the methods that match how it was filled. With listeners, dispatch sends an event to every
 * registered handler. With a SparseArray table, valueAt does a range lookup that remembers its
 * position. With FLAC stream metadata, a sample-number holder and a sync code, findNextFrame and
 * searchForTimestamp locate frames for a binary-search seek.
 */
package com.ralvotro.angpai.dialog;

import android.util.SparseArray;

import androidx.appcompat.app.q0_2;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import common.Event;

import events.ListenerEntry;

import media.SourceId;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IndexedSeekMap {
    public Object table;
    public int cursor;
    public Object handlers;

    public IndexedSeekMap(CopyOnWriteArrayList listeners, int syncCode, SourceId source) {
        super();
        this.handlers = listeners;
        this.cursor = syncCode;
        this.table = source;
    }

    public IndexedSeekMap() {
    }

    public void dispatch(Event event) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.handlers) {
            Object listener = entry.listener;
            q0_2 task = new q0_2(28, event, listener);
            // postOrRun runs the task at once when already on the entry's handler thread and posts
            // it otherwise, so each listener is called on its own handler.
            Util.postOrRun(entry.handler, task);
        }
    }

    // Scans forward for the next frame whose header carries the sync code in cursor.
    public long findNextFrame(ExtractorInput input) throws IOException {
        FlacStreamMetadata streamInfo = (FlacStreamMetadata) this.table;
        FlacFrameReader.SampleNumberHolder frameNumber = (FlacFrameReader.SampleNumberHolder) this.handlers;

        // Stops six bytes short of the end. A search that reaches that zone moves the peek
        // position to the end and reports the stream's total sample count instead of a frame
        // number.
        while (input.getPeekPosition() < input.getLength() - 6L) {
            long framePosition = input.getPeekPosition();
            boolean found = false;

            ParsableByteArray scratch = new ParsableByteArray(17);
            byte[] data = scratch.getData();
            input.peekFully(data, 0, 2);

            // peekChar reads the two peeked bytes as one unsigned big-endian value without moving
            // the buffer position and compares it with the sync code in cursor.
            if (scratch.peekChar() == this.cursor) {
                int read = 0;

                byte[] buffer = scratch.getData();
                // Peeks up to 15 more bytes after the two sync bytes to fill the 17-byte buffer,
                // and a -1 near the end of input stops the loop early.
                while (read < 15) {
                    int count = input.peek(buffer, 2 + read, 15 - read);
                    if (count == -1) {
                        break;
                    }

                    read += count;
                }

                read += 2;
                scratch.setLimit(read);
                // Peeking moved the peek position forward. Resetting to the read position and then
                // advancing by framePosition minus it puts the peek position back on the
                // candidate, so a match leaves it at the frame start.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
                found = FlacFrameReader.checkAndReadFrameHeader(scratch, streamInfo, this.cursor, frameNumber);
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
            }
            if (found) {
                break;
            }
            input.advancePeekPosition(1);
        }

        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return streamInfo.totalSamples;
        } else {
            return frameNumber.sampleNumber;
        }
    }

    /**
     * Returns the value whose key is the largest key not above value, walking from the index
     * cursor kept from the last call. With keys 0, 10 and 20 and cursor 0, value 15 steps forward
     * once to index 1, and a following value 5 steps back to index 0. A value below every key
     * returns index 0, and a cursor of -1 starts at 0.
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

    /**
     * Brackets target between the first frame at or after the read position and the next frame at
     * least max(6, minFrameSize) bytes further on. For frames at samples 4096 and 8192, target
     * 5000 is found at the first frame's position. Target 9000 is underestimated with the second
     * frame, and target 1000 is overestimated with the first frame and the start position.
     */
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long target) throws IOException {
        long startPosition = input.getPosition();
        long firstFrame = this.findNextFrame(input);
        long firstPeekPosition = input.getPeekPosition();
        int skip = Math.max(6, ((FlacStreamMetadata) this.table).minFrameSize);
        input.advancePeekPosition(skip);
        long secondFrame = this.findNextFrame(input);
        long secondPeekPosition = input.getPeekPosition();
        if (firstFrame <= target && secondFrame > target) {
            return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(firstPeekPosition);
        } else if (secondFrame <= target) {
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(secondFrame, secondPeekPosition);
        } else {
            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(firstFrame, startPosition);
        }
    }

    public void onSeekFinished() {

    }
}
