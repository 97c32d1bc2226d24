package resources;

/**
 * The resource ids that the widgets read, written by hand (the build doesn't generate R): MaxSizeFrameLayout's
 * styleable (src/main/res/values/attrs.xml; the attr ids are fixed in public.xml).
 */
public final class R {
    private R() {
    }

    public static final class attr {
        public static final int maxWidth = 0x7f0402b2;
        public static final int maxHeight = 0x7f0402b3;
    }

    public static final class styleable {
        /** MaxSizeFrameLayout's attributes: maxWidth, maxHeight. */
        public static final int[] pairIds = {attr.maxWidth, attr.maxHeight};
        /** Index of maxWidth in pairIds. */
        public static final int count = 0;
        /** Index of maxHeight in pairIds. */
        public static final int index = 1;
    }
}
