package jalvaDex.robPeDot.constantPrin.image.core;

import jalvaDex.robPeDot.constantPrin.net.request.loader.Result;

/** The string that StringFetcherFactory loads, always a success. */
class SuccessResult extends Result<String> {

    final StringFetcherFactory loader;

    SuccessResult(StringFetcherFactory loader, String text) {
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
