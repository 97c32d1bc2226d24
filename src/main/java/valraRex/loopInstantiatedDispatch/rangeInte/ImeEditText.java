/*
 * a text field for an InputBar that sits on top of the soft keyboard and draws its own underline.
 * display starts a session: length limit, initial text with the cursor at its end, IME action and
 * input type, then it shows and focuses the field and attaches its listeners; hide hides the
 * owner's input view and detaches them. Keyboards reach it through one reused ImeInputConnection
 * wrapping the platform connection.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ImeEditText extends EditText {

    private final String logTag = ImeEditText.class.getSimpleName();
    /**
     * last capitalize flag given to display; it turns on sentence caps for the plain-text input
     * type.
     */
    boolean capitalize = false;
    /**
     * reused, so removeListeners detaches the same instance addListeners attached.
     */
    private TextWatcher textWatcher = null;
    private int lineColor = Color.parseColor(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe6));
    /**
     * serves both as the paint's stroke width and as the underline's upward offset in onDraw.
     */
    private float lineWidth = 2;
    boolean enabled = false;
    private int keyboardTop = 0;
    /**
     * one wrapper, retargeted by onCreateInputConnection at each new platform connection.
     */
    private ImeInputConnection inputConnection = new ImeInputConnection(this, null, true);
    private pixeMod context;
    InputBar owner;
    int screenHeight;
    private Paint paint;

    public ImeEditText(pixeMod context, InputBar owner){
        super(context);
        this.context = context;
        this.owner = owner;

        setBackground(null);
        setTextColor(Color.BLACK);

        screenHeight = ((WindowManager)context.getSystemService(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe6)))
                .getDefaultDisplay().getHeight();

        paint = new Paint();
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineColor);

        textWatcher = new ImeTextWatcher(this);
        registerLayoutListener();
    }

    private void removeListeners(){
        setOnEditorActionListener(null);
        removeTextChangedListener(textWatcher);
    }

    /**
     * each branch matches a decoded name and sets one IME action (done, next, search, go or send)
     * without extract UI, passing that branch's own label to owner.setText; an unknown name is
     * logged and null is passed instead.
     */
    private void applyImeAction(String action) {

        owner.getText();
        String displayText;

        if(action.contentEquals(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe6))) {
            // the no-extract-UI flag keeps the keyboard from taking over the screen in landscape.
            setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            displayText = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe6);
        }
        else if(action.contentEquals(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xe6, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            displayText = StringDecoder.decodeKeyed(new byte[]{}, (byte)0xe6, new byte[]{});
        }
        else if(action.contentEquals(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xe6, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            displayText = StringDecoder.decodeKeyed(new byte[]{}, (byte)0xe6, new byte[]{});
        }
        else if(action.contentEquals(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe6))) {
            setImeOptions(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            displayText = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe6);
        }
        else if(action.contentEquals(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xe6, new byte[]{}))) {
            setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            displayText = StringDecoder.decodeKeyed(new byte[]{}, (byte)0xe6, new byte[]{});
        }
        else {
            AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte)0xe6, new byte[]{}) + action);
            displayText = null;
        }

        owner.setText(displayText);
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
    }


    /**
     * top margin is keyboardTop minus the current height, e.g. 1200 - 150 = 1050, so the bottom
     * edge meets the keyboard; before the first layout the height is 0 and the margin equals
     * keyboardTop.
     */
    final void setKeyboardTop(int keyboardTop) {

        this.keyboardTop = keyboardTop;
        // the cast needs RelativeLayout params on the owner's input view, else it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) owner.getInputView().getLayoutParams();

        // place the field right above the keyboard
        layoutParams.topMargin = this.keyboardTop - getHeight();
        setLayoutParams(layoutParams);
        requestLayout();
    }

    /**
     * maps a decoded type name to input-type flags: plain text (sentence caps when asked), email,
     * signed decimal number, phone or password; an unknown name is only logged and the previous
     * type stays.
     */
    private void applyInputType(String type, boolean capitalize) {

        if(type.contentEquals(StringDecoder.decodeSalted((byte)0xe6, new byte[]{}, new byte[]{}))) {
            if(capitalize)setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            else setInputType(EditorInfo.TYPE_CLASS_TEXT);
        }
        else if(type.contentEquals(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe6)))
            setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        else if(type.contentEquals(StringDecoder.decodeSalted((byte)0xe6, new byte[]{}, new byte[]{})))
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType
                    .TYPE_NUMBER_FLAG_DECIMAL);
        else if(type.contentEquals(StringDecoder.decodeSalted((byte)0xe6, new byte[]{}, new byte[]{})))
            setInputType(InputType.TYPE_CLASS_PHONE);
        else if(type.contentEquals(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xe6, new byte[]{})))
            setInputType(EditorInfo.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        else AppLogger.info(logTag, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xe6) + type);
    }

    /**
     * addTextChangedListener does not deduplicate, so a second call without removeListeners in
     * between adds the same watcher twice.
     */
    private void addListeners() {

        setOnEditorActionListener(new EditorActionHandler(this));
        addTextChangedListener(textWatcher);
    }

    public void display(String displayText, int length, boolean capitalize, boolean spellCheck, String imeAction, String inputType) {

        this.capitalize = capitalize;

        // the filter is set before setText, so text longer than length is cut on the way in.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

        setText(displayText);

        // example: length 5 and seven-character text leave five characters, so the cursor goes to
        // 5, not 7, which would be out of range.
        if(getText().length() >= displayText.length())setSelection(displayText.length());
        else setSelection(getText().length());

        applyImeAction(imeAction);
        applyInputType(inputType, this.capitalize);

        setVisibility(VISIBLE);
        requestFocus();

        // attached last, so the setText above is not reported to the text watcher.
        addListeners();
    }

    public void hide() {
        owner.getInputView().setVisibility(INVISIBLE);
        removeListeners();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // underline drawn along the bottom edge of the field
        float startX = getScrollX(), startY = getHeight() - getPaddingBottom()/2 - lineWidth;
        // example: height 100, bottom padding 21 and lineWidth 2 give y = 100 - 10 - 2 = 88, the
        // halving being integer division; x starts at getScrollX so the line follows horizontal
        // scrolling.
        float stopX = getScrollX() + getWidth(), stopY = getHeight() - getPaddingBottom()/2 - lineWidth;

        // drawn before super.onDraw, so the text paints over the line.
        canvas.drawLine(startX, startY, stopX, stopY, paint);
        super.onDraw(canvas);
    }

    /**
     * no-op on empty text; otherwise drops the last character and puts the cursor at the end, e.g.
     * abc becomes ab with the cursor at 2.
     */
    public void deleteLastChar() {
        String text = getText().toString();
        if(text.length() > 0) {
            text = text.length() > 1 ?
                    text.substring(0, length() - 1) : "";
            setText(text);
            setSelection(text.length());
        }
    }
}
