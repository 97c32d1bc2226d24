/*
 * Loader that wraps the given text unchanged in a StringResult.
 */
package jalvaDex.robPeDot.constantPrin.net.request.loader;

public class DefaultLoader extends Loader {

    @Override
    public Result<String> load(String text)
            throws Exception {
        return new StringResult(this, text);
    }
}
