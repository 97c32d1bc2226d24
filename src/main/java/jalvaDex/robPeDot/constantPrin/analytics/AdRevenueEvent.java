/*
 * A public holder for ad revenue. adObject carries the network's raw ad object, which is passed
 * into Tenjin impression calls.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

public class AdRevenueEvent {

    public String adUnit;
    public String network;
    public String adFormat;
    public double revenue;
    public Object adObject;
    public String precision;
}
