package jalvaDex.robPeDot.constantPrin.net.request.loader;

class StringResult extends Result<String> {

    final DefaultLoader loader;

    StringResult(DefaultLoader loader, String text) {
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
