package jalvaDex.stackEfficient.resources;

/**
 * Raw ids of view id resources.
 */
public final class IdRes {

    private IdRes() { }

    public static int idPrimary = 2131362588;

    public static int idSecondary = 2131362589;
}
