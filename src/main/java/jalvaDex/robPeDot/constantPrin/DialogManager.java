/*
 * Builds and shows one shared AlertDialog from static state. Public setters reach the UI thread
 * through small Runnable tasks, while results and values go through registerProcedure's
 * dispatcher. A single builder is created lazily and reused until DialogShowTask shows it;
 * builderPending then makes the next call start a new one. An optional single-line EditText is
 * attached as inputView and read back by getInputText. Calls that need the activity return without
 * doing anything when registerProcedure.getActivity() is null.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import jalvaDex.stackEfficient.filetype.AppLogger;

public class DialogManager {
    /**
     * True means the next ensureBuilder call creates a new dialogBuilder; it starts true, so the
     * first use creates one.
     */
    static boolean builderPending = true;
    static AlertDialog.Builder dialogBuilder;
    /**
     * The id that DialogCancelListener passes to postResult when the dialog is cancelled.
     */
    static int dialogResult;
    /**
     * Stays null until InputViewSetupTask creates the EditText; resetInput clears it to force a
     * new one.
     */
    static View inputView;

    static void ensureBuilder() {
        createBuilder();
    }

    public static String getInputText() {
        String text;
        // With no input view, the result is an empty string rather than an error.
        if(DialogManager.inputView == null) {
            text = "";
        }
        else {
            text = ((EditText)DialogManager.inputView).getText().toString();
            AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -52, new byte[]{}) + text);
        }

        return text;
    }

    @SuppressLint(value={"NamingConventionWarning"})
    static native void controlResolution(int id, int button);

    private static void createBuilder() {
        // Returns early while a builder is still unused, so repeated setters configure the same
        // builder instead of discarding earlier settings.
        if(!DialogManager.builderPending) {
            return;
        }

        AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeKeyFirst((byte) -52, new byte[]{}, new byte[]{}));
        // showDialog and createInputView post the tasks that reach this line only after checking
        // that the activity is non-null.
        DialogManager.dialogBuilder = new AlertDialog.Builder(registerProcedure.getActivity());
        DialogManager.builderPending = false;
        // A non-cancelable dialog is not dismissed by a back press or an outside touch.
        DialogManager.dialogBuilder.setCancelable(false);
    }

    private static void createInputView() {
        Activity activity = registerProcedure.getActivity();
        if(activity == null) {
            return;
        }

        // The view is built on the UI thread; InputViewSetupTask skips creation if a view already
        // exists.
        activity.runOnUiThread(new InputViewSetupTask());
    }

    /**
     * Hands the id and button pair to registerProcedure's dispatcher as a ResolutionTask instead
     * of handling it on the calling thread.
     */
    static void postResult(int id, int button) {
        AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -52) + String.valueOf(id) + StringDecoder.decodeKeyFirst((byte) -52, new byte[]{}, new byte[]{}) + String.valueOf(button));
        registerProcedure.postOnDispatcher(new ResolutionTask(id, button));
    }

    /**
     * Only true has an effect: inputView is cleared at once, and the new EditText is created later
     * on the UI thread and attached to the current builder.
     */
    public static void resetInput(boolean reset) {
        if(true == reset) {
            AppLogger.debug(DialogManager.class.getName(), StringDecoder.decodeKeyFirst((byte) -52, new byte[]{}, new byte[]{}) + reset);
            DialogManager.inputView = null;
            DialogManager.createInputView();
        }
    }

    public static void setMessage(String text) {
        Activity activity = registerProcedure.getActivity();
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(new SetDialogMessageRunnable(text));
    }

    public static void setNegativeButton(String text) {
        Activity activity = registerProcedure.getActivity();
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(new NegativeButtonRunnable(text));
    }

    public static void setNeutralButton(String text) {
        Activity activity = registerProcedure.getActivity();
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(new NeutralButtonRunnable(text));
    }

    public static void setText(String text) {
        Activity activity = registerProcedure.getActivity();
        if(activity == null) {
            return;
        }

        // Input creation is queued before SetEditTextRunnable, and runOnUiThread keeps that order,
        // so the EditText exists when the text is applied.
        if(DialogManager.inputView == null) {
            DialogManager.createInputView();
        }

        activity.runOnUiThread(new SetEditTextRunnable(text));
    }

    public static void setTitle(String text) {
        Activity activity = registerProcedure.getActivity();
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(new TitleUpdateTask(text));
    }

    public static void setValue(int value) {
        // Unlike the UI setters, this goes through the dispatcher and does not need an activity.
        registerProcedure.postOnDispatcher(new ValueSetTask(value));
    }

    public static void showDialog() {
        Activity activity = registerProcedure.getActivity();
        if(activity == null) {
            return;
        }

        activity.runOnUiThread(new DialogShowTask());
    }

    public static void showMessage(String text) {
        Activity activity = registerProcedure.getActivity();
        if(activity == null) {
            return;
        }

        // Passes the text to PositiveButtonRunnable, not to SetDialogMessageRunnable, which
        // setMessage uses.
        activity.runOnUiThread(new PositiveButtonRunnable(text));
    }
}
