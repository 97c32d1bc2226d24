/*
 * Builds a text-entry row made of an ImeEditText and a send-button bar, and moves the entered text
 * between the UI thread and the host's event queue. The constructor stores the new bar in the
 * static instance, so the static entry points act on the bar built most recently. showInput lays
 * out the field and button and then opens the soft keyboard. hideInput or a button click closes
 * the keyboard, and applyInputText queues the field's text as a SubmitTextTask.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class InputBar {
    private static final int normalColor = Color.parseColor(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -65));
    private static final int pressedColor = Color.parseColor(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -65));
    /**
     * Bar built most recently; dispatchShowInput and dispatchReset do nothing while it is null.
     */
    static InputBar instance = null;
    private RelativeLayout.LayoutParams buttonParams;
    ImeEditText inputView = null;
    boolean expanded = true;
    private RelativeLayout bar = null;
    private Button sendButton = null;
    /**
     * Send-button label; when it is null or empty, showInput hides the whole button bar.
     */
    private String text = null;
    /**
     * Fixed ids let the RelativeLayout rules place the field left of the bar and match the bar to
     * the field's top and bottom.
     */
    private int inputViewId = 1;
    private int buttonId = 2;
    private pixeMod host;

    static native void localLoadAssembly(String str);

    static native void saItem(String str);

    static native void stackQuality(String str);

    public InputBar(pixeMod activity, RelativeLayout relativeLayout) {
        instance = this;
        this.host = activity;
        buildLayout(activity, relativeLayout);
    }

    private void createInputView(pixeMod activity, RelativeLayout relativeLayout) {
        this.inputView = new ImeEditText(activity, this);
        // Starts INVISIBLE (4) with a white background until showInput runs.
        this.inputView.setVisibility(4);
        this.inputView.setBackgroundColor(-1);
        this.inputView.setId(this.inputViewId);
        // Full width (-1) and wrapped height (-2); rule 0 (LEFT_OF) keeps the field to the left of
        // the button bar so they do not overlap.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(0, this.buttonId);
        relativeLayout.addView(this.inputView, layoutParams);
    }

    private void buildLayout(pixeMod activity, RelativeLayout relativeLayout) {
        // A nested RelativeLayout holds the field and the bar as one row inside the host layout.
        RelativeLayout relativeLayout2 = new RelativeLayout(activity);
        createInputView(activity, relativeLayout2);
        createButton(activity, relativeLayout2);
        relativeLayout.addView(relativeLayout2, new RelativeLayout.LayoutParams(-1, -2));
    }

    private static void dispatchShowInput(String str, int i, boolean z, boolean z2, String str2, String str3) {
        if (instance != null) {
            // Posted to the UI thread because showInput changes views; with no instance the
            // request is dropped.
            instance.host.runOnUiThread(new DeferredCall(str, i, z, z2, str2, str3));
        }
    }

    private void showSoftKeyboard() {
        ((InputMethodManager) this.host.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -65))).showSoftInput(this.inputView, 1);
    }

    final void showInput(String str, int i, boolean z, boolean z2, String str2, String str3) {
        int paddingBottom;
        this.expanded = z2;
        this.inputView.display(str, i, z, z2, str2, str3);
        int paddingTop = this.inputView.getPaddingTop();
        // Left, top and right padding all take the top value, and the bottom padding stays as it
        // is.
        this.inputView.setPadding(paddingTop, paddingTop, paddingTop, this.inputView.getPaddingBottom());
        this.sendButton.setText(this.text);
        if (TextUtils.isEmpty(this.text)) {
            this.sendButton.setPadding(0, 0, 0, 0);
            this.buttonParams.setMargins(0, 0, 0, 0);
            this.bar.setVisibility(4);
        } else {
            // Half of the field's bottom padding. For example, a top of 12 and a bottom of 10 give
            // button padding 12,5,12,5 and a top margin of 5.
            paddingBottom = this.inputView.getPaddingBottom() / 2;
            this.sendButton.setPadding(paddingTop, paddingBottom, paddingTop, paddingBottom);
            this.buttonParams.setMargins(0, paddingBottom, 2, 0);
            this.bar.setVisibility(0);
        }
        this.host.getSurfaceView().setTextInputActive(true);
        showSoftKeyboard();
    }

    public static void hideInputStatic() {
        // Requires a bar to have been built, since instance is not checked here.
        instance.hideInput();
    }

    final void setInputTextAsync(String str) {
        this.host.queueEvent(new InputTextTask(this, str));
    }

    private void applyInputText(String str) {
        // Focus returns to the surface and text mode ends before the text is queued.
        this.host.getSurfaceView().requestFocus();
        this.host.getSurfaceView().setTextInputActive(false);
        this.host.queueEvent(new SubmitTextTask(this, str));
    }

    private static void dispatchReset() {
        if (instance != null) {
            instance.host.runOnUiThread(new ResetTask());
        }
    }

    private void submitInputText() {
        ((InputMethodManager) this.host.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -65))).hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);
        applyInputText(this.inputView.getText().toString());
    }

    private void createButton(pixeMod activity, RelativeLayout relativeLayout) {
        this.sendButton = new Button(activity);
        this.buttonParams = new RelativeLayout.LayoutParams(-2, -2);
        this.sendButton.setTextColor(-1);
        this.sendButton.setBackground(createButtonBackground());
        this.bar = new RelativeLayout(modePrioCom.getActivity());
        this.bar.setVisibility(4);
        this.bar.setBackgroundColor(-1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 11, 8 and 6 (ALIGN_PARENT_RIGHT, ALIGN_BOTTOM, ALIGN_TOP) pin the bar to the right
        // and give it the input field's height.
        layoutParams.addRule(11);
        layoutParams.addRule(8, this.inputViewId);
        layoutParams.addRule(6, this.inputViewId);
        this.bar.addView(this.sendButton, this.buttonParams);
        this.bar.setId(this.buttonId);
        relativeLayout.addView(this.bar, layoutParams);
        this.sendButton.setOnClickListener(new SubmitClickListener(this));
    }

    private Drawable createButtonBackground() {
        // The eight values give each corner a 7-pixel x and y radius.
        RoundRectShape roundRectShape = new RoundRectShape(new float[]{7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f}, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(roundRectShape);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setColor(normalColor);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable();
        shapeDrawable2.setShape(roundRectShape);
        shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable2.getPaint().setColor(pressedColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // 16842919 is android.R.attr.state_pressed. It is added before the empty catch-all state
        // because StateListDrawable uses the first state that matches.
        stateListDrawable.addState(new int[]{16842919}, shapeDrawable2);
        stateListDrawable.addState(new int[0], shapeDrawable);
        return stateListDrawable;
    }

    public String getText() {
        return this.text;
    }

    public void setTextAsync(String str) {
        // Changes the label later through a queued TextUpdateTask, while setText changes it at
        // once.
        this.host.queueEvent(new TextUpdateTask(this, str));
    }

    public void setText(String str) {
        this.text = str;
    }

    public void hideInput() {
        InputBar current = instance;
        if (current != null) {
            View view = current.inputView;
            // Works only while the field is VISIBLE (0); it then hides the bar and submits the
            // current text.
            if (view != null && view.getVisibility() == 0) {
                this.inputView.hide();
                this.bar.setVisibility(4);
                submitInputText();
                this.host.getSurfaceView().requestFocus();
                this.host.getSurfaceView().setTextInputActive(false);
            }
        }
    }

    public ImeEditText getInputView() {
        return this.inputView;
    }
}
