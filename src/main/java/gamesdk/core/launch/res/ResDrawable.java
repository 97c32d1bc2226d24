/*
 * Holds four mutable int values named for drawables; its private constructor blocks instantiation.
 */
package gamesdk.core.launch.res;

public final class ResDrawable {
    private ResDrawable() {}
    
    public static int icon = 2131231366;
    public static int background = 2131231358;
    public static int arrow = 2131230953;
    public static int close = 2131231353;
    
}
