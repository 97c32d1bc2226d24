/*
 * A public, mutable holder for one impression: network, revenue with its currency, ad unit and
 * value.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

public class AdImpressionEvent {

    public String network;
    public double revenue;
    public String currency;
    public String adUnit;
    public String adValue;
}
