/*
 * Closes a file descriptor with Os.close, which reports failure as ErrnoException.
 */
package exif;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

/**
 * File descriptor helpers.
 */
public final class IoUtils {

    public static void close(FileDescriptor fd) throws ErrnoException {
        Os.close(fd);
    }
}
