package app.sdk.core.helper;

/** The base class that compat.LegacyBase extends; it declares nothing that is called. */
public class BaseHelper {
}
