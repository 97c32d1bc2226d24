package jalvaDex.stackEfficient.resources;

/**
 * Raw ids of string resources.
 */
public final class StringRes {

    private StringRes() { }

    public static int stringPrimary = 2131886340;

    public static int stringSecondary = 2131886543;
}
