/*
 * Forwards finished edits from a DeviceListener view to the render thread as ImeTextSetter events,
 * skipping text that the code sets itself.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextWatcher implements TextWatcher {
    final EditTextController outer;
    final DeviceListener view;

    EditTextWatcher(EditTextController editTextFactory, DeviceListener txtView) {
        this.outer = editTextFactory;
        this.view = txtView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The view's tag must hold a Boolean flag; a null tag fails when it is unboxed here.
        if (!this.view.isSettingText() && ((Boolean) this.view.getTag()).booleanValue()) {
            projectImm.renderView.queueEvent(new ImeTextSetter(this, editable));
        }
        // Cleared after every change, whether or not an event was queued.
        this.view.setUserEdit(Boolean.valueOf(false));
    }
}
