package jalvaDex.stackEfficient.namFlushPixel;

/** The mediator's listener on the engine bridge. */
public class BridgeCallback {
}
