/*
 * Holds a public loaded value plus success and error accessors each subclass defines.
 */
package jalvaDex.robPeDot.constantPrin.net.request.loader;

public abstract class Result<T> {

	public T value;

	public Result(T value) {
		this.value = value;
	}

	public abstract boolean isSuccess();

	public abstract String getError();
}
