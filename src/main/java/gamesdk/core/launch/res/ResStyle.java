/*
 * Holds one mutable int value, styleId; the class cannot be instantiated.
 */
package gamesdk.core.launch.res;

public final class ResStyle {
    private ResStyle() {}
    
    public static int styleId = 2131820632;
    
}
