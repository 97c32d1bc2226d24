/*
 * Handler that applies keyboard requests to prPointer's inputField. A message with what 2 loads
 * msg.obj, which must be a String, into the field and shows the soft keyboard. A message with what
 * 3 hides the keyboard and returns focus to the view. Other what values are ignored.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入框的任务
 */
class InputTextHandler extends Handler {

    final prPointer inputView;

    InputTextHandler(prPointer inputView) {
        this.inputView = inputView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                //初始化输入框的内容
                if (inputView.inputField != null && inputView.inputField.requestFocus()) {
                    inputView.inputField.removeTextChangedListener(prPointer.textWatcher);
                    inputView.inputField.setText("");
                    final String text = (String) msg.obj;
                    inputView.inputField.append(text);
                    prPointer.textWatcher.updateText(text);
                    inputView.inputField.addTextChangedListener(prPointer.textWatcher);
                    InputMethodManager manager = (InputMethodManager) prPointer.sharedView.getContext().getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -103));
                    manager.showSoftInput(inputView.inputField, 0);
                }
                break;
            case 3:
                //隐藏输入法
                if (inputView.inputField != null) {
                    inputView.inputField.removeTextChangedListener(prPointer.textWatcher);
                    InputMethodManager manager = (InputMethodManager) prPointer.sharedView.getContext().getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -103));
                    manager.hideSoftInputFromWindow(inputView.inputField.getWindowToken(), 0);
                    inputView.requestFocus();
                    // The shared view's context must be a pixeMod, or this cast throws; that host
                    // is then told the keyboard is hidden.
                    pixeMod host = (pixeMod) prPointer.sharedView.getContext();
                    host.onKeyboardHidden();
                }
                break;
        }
    }
}
