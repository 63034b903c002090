package kc;

/**
 * Receives the last line a shell command printed (CpuMonitor.execCommand), null when it printed
 * none.
 */
public interface c_2 {
    void a(String value);
}
