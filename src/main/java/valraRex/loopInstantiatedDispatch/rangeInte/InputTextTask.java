package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands the input bar's text to the engine when the send button confirms it. */
class InputTextTask implements Runnable {

    final InputBar owner;
    final String text;

    InputTextTask(InputBar owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        InputBar.localLoadAssembly(text);
    }
}
