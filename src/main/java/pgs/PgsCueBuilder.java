package pgs;

import media.ByteCursor;

/**
 * What the sections of a PGS display set say about its cue: plane, bitmap place and size, palette
 * and the bitmap's run-length data.
 */
public final class PgsCueBuilder {
    public final ByteCursor bitmapData = new ByteCursor();
    public final int[] colors = new int[256];
    public boolean colorsSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
