package jalvaDex.stackEfficient.namFlushPixel;

/** A module's bid for one step of an auction: the price compared (primary) and the raw price (secondary). */
public class AdResult {
    private double primary;
    private double secondary;

    public double getPrimary() {
        return primary;
    }

    public void setPrimary(double primary) {
        this.primary = primary;
    }

    public double getSecondary() {
        return secondary;
    }

    public void setSecondary(double secondary) {
        this.secondary = secondary;
    }
}
