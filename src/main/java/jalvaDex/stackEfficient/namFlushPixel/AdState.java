package jalvaDex.stackEfficient.namFlushPixel;

/** How the mediator picks a module: the first that can, any module (visible or not), or ranked by the rank store. */
public enum AdState {
    NORMAL,
    UNRESTRICTED,
    ORDERED,
    WEIGHTED
}
