/*
 * Plain holder pairing a text label with a double amount, with no behavior.
 */
package app.data.price;

public final class PriceInfo {
    public String label;
    public double amount;
}
