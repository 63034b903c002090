package exif;

import java.io.DataOutputStream;
import java.io.OutputStream;

/**
 * The stream an image's EXIF data is written to.
 */
public class ExifDataOutputStream extends DataOutputStream {
    public ExifDataOutputStream(OutputStream out) {
        super(out);
    }
}
