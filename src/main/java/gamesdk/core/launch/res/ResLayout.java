/*
 * Empty holder class with no fields; its private constructor blocks instantiation.
 */
package gamesdk.core.launch.res;

public final class ResLayout {
    private ResLayout() {}
    
}
