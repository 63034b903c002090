package monitor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * This process's CPU use: a the share of one core, b the number of cores it was spread over.
 */
public final class CpuMonitor {
    public float a;
    public int b;

    /**
     * Runs a shell command off the main thread and hands the last line it printed (the figure
     * asked for) to callback.
     */
    public static void execCommand(String command, kc.c_2 callback) {
        new Thread(() -> {
            String last = null;
            try {
                Process process = Runtime.getRuntime().exec(command);
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.trim().isEmpty()) {
                            last = line.trim();
                        }
                    }
                }
                process.destroy();
            } catch (IOException ignored) {
                // no figure: the callback gets null
            }
            callback.a(last);
        }).start();
    }
}
