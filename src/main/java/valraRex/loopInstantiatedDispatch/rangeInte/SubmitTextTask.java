package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands the input bar's final text to the engine when the bar closes. */
class SubmitTextTask implements Runnable {

    final InputBar owner;
    final String text;

    SubmitTextTask(InputBar owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        InputBar.saItem(text);
    }
}
