/*
 * Holds named integer values for colors used by the launch screens. The class cannot be
 * instantiated, and the fields have no logic around them.
 */
package gamesdk.core.launch.res;

public final class ResColor {
    private ResColor() {}
    
    /**
     * The fields are not final, so any caller can reassign these values at runtime.
     */
    public static int colorBackground = 2131099783;
    public static int surface = 2131099784;
    
    public static int accent = 2131099782;
    public static int toolbar = 2131099742;
    public static int ripple = 2131099888;
    
    public static int border = 2131100156;
    public static int highlight = 2131100106;
    
    public static int textPrimary = 2131099743;
    public static int textSecondary = 2131099785;
    public static int divider = 2131100061;
    
    public static int shadow = 2131100157;
    public static int scrim = 2131099786;
}
