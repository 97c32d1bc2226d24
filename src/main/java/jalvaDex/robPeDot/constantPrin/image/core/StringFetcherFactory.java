/*
 * Loader whose load wraps each key in a new StringResult bound to this loader; it keeps no state
 * of its own.
 */
package jalvaDex.robPeDot.constantPrin.image.core;

import jalvaDex.robPeDot.constantPrin.net.request.loader.Loader;
import jalvaDex.robPeDot.constantPrin.net.request.loader.Result;
import jalvaDex.robPeDot.constantPrin.net.request.loader.StringResult;

public class StringFetcherFactory extends Loader {

	public StringFetcherFactory(){
		super();
	}

	@Override
	public Result<String> load(String key) throws Exception {
		// A fresh result object is built on every call.
		return new StringResult(this, key);
	}
}
