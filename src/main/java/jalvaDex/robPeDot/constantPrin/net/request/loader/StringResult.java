/*
 * Result that always reports success and a null error, holding the text and the Loader given to
 * it.
 */
package jalvaDex.robPeDot.constantPrin.net.request.loader;

public class StringResult extends Result<String> {

    final Loader loader;

    public StringResult(Loader loader, String text) {
        super(text);
        this.loader = loader;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getError() {
        return null;
    }
}
