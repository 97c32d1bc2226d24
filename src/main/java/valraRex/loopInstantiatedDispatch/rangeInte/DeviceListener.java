package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

/** One of the engine's edit boxes. */
class DeviceListener extends EditText {

    /** The keyboard action that ended the edit, handed to the engine with the text. */
    int fullHeight;
    private boolean settingText;

    DeviceListener(Context context) {
        super(context);
        setSingleLine(true);
    }

    /** True while the engine, not the user, sets the text. */
    boolean isSettingText() {
        return settingText;
    }

    void setUserEdit(Boolean settingText) {
        this.settingText = settingText;
    }

    /** Most characters the box takes. */
    void integerDeviceRa(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** The keyboard's input type. */
    void reLocal(int inputType) {
        setInputType(inputType);
    }

    /** The keyboard's action key. */
    void instanceInSign(int imeOptions) {
        setImeOptions(imeOptions);
    }

    @Override
    public void onEditorAction(int actionCode) {
        fullHeight = actionCode;
        clearFocus();
    }
}
