package ads.controller;

import crypto.StringDecoder;

import android.annotation.SuppressLint;

/**
 * Counts triggers of a named item against its limit; counters are ordered by
 * the gap between their actual and intended frequency.
 */
@SuppressLint("NamingConventionWarning")
public class RateCounter implements Comparable<RateCounter> {
    private double ratio;
    private double gap;
    private int count;

    private int limit;
    private boolean capped;
    private String name;

    /**
     * Creates a capped RateCounter with a limit of 0.
     *
     * @param name the tag used to identify the counter
     */
    public RateCounter(String name) {
        this(name, 0, true);
    }

    /**
     * Returns the tag associated with this counter.
     *
     * @return the tag
     */
    public String getName() {
        return name;
    }

    /**
     * Updates frequency ration between limit and page views.
     *
     * @param pageViews the total page views
     */
    public void updateRatio(double pageViews) {
        if (pageViews <= 0) {
            ratio = 0;
            return;
        }
        this.ratio = ((double) limit / pageViews);
    }

    /**
     * Orders counters by their gap.
     *
     * @param o the other RateCounter to compare with.
     * @return -1, 0 or 1 as this gap is smaller than, equal to or greater
     *         than the other counter's gap
     */
    @Override
    public int compareTo(RateCounter o) {
        if (o.getGap() > getGap()) {
            return -1;
        }

        if (o.getGap() == getGap()) {
            return 0;
        }

        return 1;
    }

    /**
     * Returns the limit of trigger times for this counter.
     *
     * @return the limit
     */
    public int getLimit() {
        return limit;
    }

    /**
     * Returns the frequency ratio of between limit and page views.
     *
     * @return then ratio
     */
    public double getRatio() {
        return ratio;
    }

    /**
     * Increases the trigger count by 1.
     */
    public void increment() {
        count++;
    }

    /**
     * Updates the gap between the trigger count per view and the ratio.
     */
    public void updateGap(double viewCount) {
        this.gap = ((viewCount > 0) ? (double) count / viewCount : 0.0) - ratio;
    }

    /**
     * Sets the maximum trigger times for this counter and marks it uncapped.
     *
     * @param limit the limit of trigger times
     */
    public void setLimit(int limit) {
        this.limit = limit;
        this.capped = false;
    }

    /**
     * Returns the trigger count of this rate monitor.
     *
     * @return the trigger count
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns whether this counter is capped.
     *
     * @return <code>true</code> if capped; <code>false</code> otherwise
     */
    public boolean isCapped() {
        return capped;
    }

    /**
     * Returns the description of this rate monitor
     *
     * @return the description
     */
    @Override
    public String toString() {
        return getName() + StringDecoder.decodeSalted((byte) 66, new byte[] {}, new byte[] {}) + getLimit() + StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 66) + getRatio() + StringDecoder.decodeKeyed(new byte[] {}, (byte) 66, new byte[] {}) + getGap() + StringDecoder.decodeKeyed(new byte[] {}, (byte) 66, new byte[] {}) + getCount() + StringDecoder.decodeSalted((byte) 66, new byte[] {}, new byte[] {});
    }

    /**
     * Resets the limit to 0 and marks the counter as capped.
     */
    public void reset() {
        limit = 0;
        capped = true;
    }

    /**
     * Returns gap between page view count and frequency.
     *
     * @return the gap value
     */
    public double getGap() {
        return gap;
    }

    /**
     * Constructs an uncapped RateCounter with the specified name and maximum
     * triggers.
     *
     * @param name the tag used to identify the counter
     * @param limit the trigger limit
     */
    public RateCounter(String name, int limit) {
        this(name, limit, false);
    }

    /**
     * Constructs a RateCounter with the specified name, maximum triggers and
     * capped state.
     *
     * @param name the tag used to identify the counter
     * @param limit the trigger limit
     * @param capped the initial value returned by
     *            {@link RateCounter#isCapped isCapped}
     */
    public RateCounter(String name, int limit, boolean capped) {
        this.name = name;
        this.limit = limit;
        this.capped = capped;
        this.ratio = 0;
        this.gap = 0;
        this.count = 0;
    }
}
