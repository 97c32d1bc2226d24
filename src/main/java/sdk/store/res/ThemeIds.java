/*
 * Holder with no fields whose private constructor prevents any instance.
 */
package sdk.store.res;

public final class ThemeIds {
    private ThemeIds() {}
}
