package app.place.gift;

/**
 * Owner of a GiftAdapter's gift rows; their add, minus and number taps change its selection.
 */
public interface GiftItemChildClickListener {
}
