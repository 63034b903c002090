package kc;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * File filter; kind 0 keeps the CPU core entries of /sys/devices/system/cpu ("cpu0", "cpu1", ...).
 */
public class a_2 implements FileFilter {
    private static final Pattern CORE = Pattern.compile("cpu[0-9]+");
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return CORE.matcher(file.getName()).matches();
    }
}
