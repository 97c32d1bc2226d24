package valraRex.loopInstantiatedDispatch.rangeInte;

import android.text.Editable;

/** Hands an edit box's changed text to the engine on the engine thread. */
class ImeTextSetter implements Runnable {

    final EditTextWatcher watcher;
    final String text;

    ImeTextSetter(EditTextWatcher watcher, Editable editable) {
        this.watcher = watcher;
        this.text = editable.toString();
    }

    @Override
    public void run() {
        projectImm.editBoxChanged(watcher.outer.pageId, text);
    }
}
