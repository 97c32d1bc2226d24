/*
 * Holds drawable resource ids as public static int fields that are not final, so they can be
 * reassigned at run time. The private constructor blocks instances.
 */
package jalvaDex.stackEfficient.resources;

/**
 * Raw ids of drawable resources, each field named after its id.
 */
public final class DrawableRes {

    private DrawableRes() { }

    /**
     * The field name is the hex form of its value: 0x7f080164 equals 2131231076.
     */
    public static int drawable7f080164 = 2131231076;

    public static int drawable7f08016b = 2131231083;

    public static int drawable7f080163 = 2131231075;

    public static int drawable7f080059 = 2131230809;

    public static int drawable7f08027b = 2131231355;

    public static int drawable7f080284 = 2131231364;

    public static int drawable7f080281 = 2131231361;

    public static int drawable7f080103 = 2131230979;

    public static int drawable7f08016c = 2131231084;

    public static int drawable7f080280 = 2131231360;

    public static int drawable7f08027a = 2131231354;

}
