/*
 * Groups a named step with the consumer that acts on an ad and the factory that builds its result.
 */
package jalvaDex.stackEfficient.namFlushPixel;

public class AdStep {
    public String name;
    public AdConsumer listener;
    public ResultFactory factory;
}
