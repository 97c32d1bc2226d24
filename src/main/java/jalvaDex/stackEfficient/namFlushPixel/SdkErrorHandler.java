package jalvaDex.stackEfficient.namFlushPixel;

/** The handler the mediator hands to the ad SDK's events in test or haptic mode. */
public class SdkErrorHandler {
}
