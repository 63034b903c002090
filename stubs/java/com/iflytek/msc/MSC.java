// Stands in for iFlytek's msc engine bridge. The native recogniser is not in this build: a (loaded)
// is false, no session begins, and every session call answers ERROR_NO_ENGINE, which the recogniser
// reports to its listener.
package com.iflytek.msc;

public final class MSC {
    /** iFlytek's "component not installed" error. */
    public static final int ERROR_NO_ENGINE = 21001;
    public static boolean a = false;

    public static char[] QISRSessionBegin(byte[] grammar, byte[] params, MSCSessionInfo info) {
        info.errorcode = ERROR_NO_ENGINE;
        return null;
    }

    public static int QISRAudioWrite(char[] session, byte[] audio, int length, int audioStatus, MSCSessionInfo info) {
        info.errorcode = ERROR_NO_ENGINE;
        return ERROR_NO_ENGINE;
    }

    public static int QISRGetParam(char[] session, byte[] key, MSCSessionInfo info) {
        info.errorcode = ERROR_NO_ENGINE;
        return ERROR_NO_ENGINE;
    }

    public static int QISRSetParam(char[] session, byte[] key, byte[] value) {
        return ERROR_NO_ENGINE;
    }

    public static int QISRSessionEnd(char[] session, byte[] hints) {
        return ERROR_NO_ENGINE;
    }

    /** Only asked while a is true; without the native library it fails as an unloaded native call. */
    public static byte[] QMSPGetVersion(byte[] name, MSCSessionInfo info) {
        throw new UnsatisfiedLinkError("msc is not loaded");
    }
}
