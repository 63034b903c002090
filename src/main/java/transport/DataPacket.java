/*
 * Holds a MultiTypeDelegate, a byte payload and a compressed flag in final fields; the constructor
 * stores the array reference without copying it.
 */
package transport;

public final class DataPacket {
    public final MultiTypeDelegate meta;
    public final byte[] payload;
    public final boolean compressed;

    public DataPacket(MultiTypeDelegate meta, byte[] payload, boolean compressed) {
        this.meta = meta;
        this.payload = payload;
        this.compressed = compressed;
    }
}
