/*
 * Reacts to focus changes on a text field. Gaining focus queues a layout reset on the render view,
 * puts the cursor at the end, turns on delayed refreshes and marks input active. Losing focus
 * hides the field, queues its text for sending and hides the keyboard.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.view.View;
import android.widget.EditText;

import jalvaDex.stackEfficient.filetype.AppLogger;

class EditTextFocusListener implements View.OnFocusChangeListener {
	final EditTextController owner;
	final DeviceListener editText;

	EditTextFocusListener(
			EditTextController editTextController, DeviceListener editText) {
		owner = editTextController;
		this.editText = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		editText.setTag(true);

		editText.setUserEdit(false);

		if (hasFocus) {
			projectImm.renderView
					.queueEvent(new ResetLayoutTask(EditTextFocusListener.this));
			EditText text = editText;
			text.setSelection(text.getText().length());
			
			// While this is true, each layout of refreshableView posts a ViewRefreshTask 41 ms
			// later; the else branch turns this off.
			projectImm.refreshableView.setNeedsRelayout(true);
			
			projectImm.renderView.getInputHandler()
			.setInputActive(true);
			
			AppLogger.debug(
					projectImm.TAG,
					StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		} else {
			editText.setVisibility(View.GONE);
			// Copied here so the queued task sends the text as it was at the moment focus was
			// lost.
			final String fillTxt = new String(editText.getText().toString());
			projectImm.renderView
					.queueEvent(new DelayedSendTask(EditTextFocusListener.this,
							fillTxt));
			projectImm.renderView.hideKeyboard();

			projectImm.refreshableView.setNeedsRelayout(false);
			
			AppLogger.debug(
					projectImm.TAG, StringDecoder.decodeKeyFirst((byte) 15,
					new byte[] {}, new byte[] {}));
		}
	}
}
