/*
 * Submit-button listener that sends the input view's text to the InputBar asynchronously and hides
 * the input unless the bar is expanded.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final InputBar owner;

    SubmitClickListener(InputBar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The text is copied to a String before hideInput can run.
        owner.setInputTextAsync(owner.inputView.getText().toString());
        if (!owner.expanded) {
            owner.hideInput();
        }
    }
}
