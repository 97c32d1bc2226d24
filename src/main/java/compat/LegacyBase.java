/*
 * Deprecated subclass of BaseHelper that adds no members of its own.
 */
package compat;

import app.sdk.core.helper.BaseHelper;

@Deprecated
public class LegacyBase extends BaseHelper {
}
