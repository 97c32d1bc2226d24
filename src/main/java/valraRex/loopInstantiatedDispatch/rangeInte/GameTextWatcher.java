package valraRex.loopInstantiatedDispatch.rangeInte;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches the game view's text field and hands what was typed after the given text to the engine. */
class GameTextWatcher implements TextWatcher {

    private String text = "";

    void updateText(String text) {
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String now = editable.toString();
        if (now.length() > text.length() && now.startsWith(text) && prPointer.sharedView instanceof prPointer) {
            pixeMod.instance.queueEvent(new PointerMessageTask((prPointer) prPointer.sharedView, now.substring(text.length())));
        }
        text = now;
    }
}
