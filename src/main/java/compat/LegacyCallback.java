/*
 * Deprecated interface extending HelperCallback that declares no methods of its own.
 */
package compat;

import app.sdk.core.helper.HelperCallback;

@Deprecated
public interface LegacyCallback extends HelperCallback {
}
