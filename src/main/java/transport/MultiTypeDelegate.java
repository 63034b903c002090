package transport;

/**
 * The metadata a DataPacket travels with; no code reads into it.
 */
public final class MultiTypeDelegate {
}
