/*
 * Public static int drawable identifiers that are not final, so any code can read and reassign
 * them at run time.
 */
package sdk.store.res;

public final class DrawableIds {
    private DrawableIds() {}

    public static int iconDrawable = 2131231362;
    public static int backgroundDrawable = 2131231360;
    public static int logoDrawable = 2131230810;
    public static int placeholderDrawable = 2131231359;
}
