package app.sdk.core.helper;

/** The base type that compat.LegacyCallback extends; it declares nothing that is called. */
public interface HelperCallback {
}
