package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands the input bar's text to the engine as it is edited. */
class TextUpdateTask implements Runnable {

    final InputBar owner;
    final String text;

    TextUpdateTask(InputBar owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        InputBar.stackQuality(text);
    }
}
