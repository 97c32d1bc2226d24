package ui;

/** Ids of the overlay popup's resources; src/main/res/values/public.xml pins the same values. */
public final class R {

    public static final class layout {
        public static final int overlay_popup = 0x7f0d0100;
    }

    public static final class id {
        public static final int close_layout = 0x7f0a0100;
        public static final int goto_button = 0x7f0a0101;
    }
}
