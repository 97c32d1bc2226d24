package valraRex.loopInstantiatedDispatch.rangeInte;

import android.app.AlertDialog;

/** Shows the engine's message dialogs on the host activity. */
class DialogOwner {

    final pixeMod host;

    DialogOwner(pixeMod host) {
        this.host = host;
    }

    /** Called by the engine: shows its message with an OK button. */
    static void showMessage(String title, String message) {
        pixeMod.instance.dialogOwner.show(title, message);
    }

    void show(String title, String message) {
        new AlertDialog.Builder(host)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new NoOpDialogClickListener(this))
                .show();
    }
}
