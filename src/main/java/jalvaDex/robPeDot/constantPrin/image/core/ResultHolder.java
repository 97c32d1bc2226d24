package jalvaDex.robPeDot.constantPrin.image.core;

import jalvaDex.robPeDot.constantPrin.image.core.listener.Callback2;

/**
 * Keeps the result of a blocking load: the saved File, or null when it failed.
 */
class ResultHolder implements Callback2<Object> {

    final ViewLoader loader;
    private Object value;

    ResultHolder(ViewLoader loader) {
        this.loader = loader;
    }

    Object getValue() {
        return value;
    }

    @Override
    public void onSuccess(LoadRequest request, Object data) {
        value = data;
    }

    @Override
    public void onFailure(LoadRequest request, int errorCode, String message) {
        value = null;
    }
}
