/*
 * Mutable holder of four loosely typed public fields, of which CountdownTask reads kind and data.
 * getFlags maps kind 2 to 2048, kind 3 to 512 and any other kind to 0, and the five-argument
 * constructor ignores its first argument.
 */
package com.ralvotro.angpai.main.page_afront;

import java.util.ArrayList;
import java.util.Collections;

public final class FrameHeader {
    public Object values;
    public Object data;
    public Object tag;
    public int kind;
    public int getFlags() {
        switch (kind) {
            case 2:
                return 2048;
            case 3:
                return 512;
            default:
                return 0;
        }
    }

    public FrameHeader(int type, String secondsRemaining, int minutes, ArrayList unitsAndValues,
                       byte[] weekRepetition) {
        tag = secondsRemaining;
        kind = minutes;
        // unmodifiableList wraps the caller's list without copying, so later changes to that list
        // show through values; null becomes an empty list.
        values = unitsAndValues == null
                ? Collections.emptyList()
                : Collections.unmodifiableList(unitsAndValues);
        data = weekRepetition;
    }

    public FrameHeader() {}
}
