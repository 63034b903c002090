package exif;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * The stream an image's EXIF data is read from.
 */
public class ExifDataInputStream extends DataInputStream {
    public ExifDataInputStream(InputStream in) {
        super(in);
    }
}
