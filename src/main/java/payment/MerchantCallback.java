package payment;

/**
 * Told when the payment page asks to go back to the merchant, with the data the page passed.
 */
public interface MerchantCallback {
    void returnToMerchant(String data);
}
