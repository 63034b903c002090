package shape;

import android.graphics.Path;

/** A shape drawn along a path; its outline is the path itself. */
public final class PathShape {
    public final Path path = new Path();
}
