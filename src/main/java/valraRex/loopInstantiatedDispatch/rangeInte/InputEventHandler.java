/*
 * Contract for a component that takes touch and key events, is given a PlayerEventListener and has
 * attach, start, stop and release lifecycle calls. It also holds a block of integer event codes.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Handles touch and key events.
 */
public interface InputEventHandler {
	void setListener(PlayerEventListener listener);
	void attach(Context context);
	void start();
	boolean onTouchEvent(MotionEvent event);
	boolean onKeyEvent(KeyEvent event);
	void stop();
	void release();
	/**
	 * Every code derives from this origin through EVENT_BASE; changing it shifts all codes, and
	 * the numbers in the names would no longer match their values.
	 */
	public static final int EVENT_ORIGIN = 1000;
	public static final int EVENT_BASE = EVENT_ORIGIN;
	/**
	 * Each name ends in its value: EVENT_CODE_1010 is 1000 + 10 = 1010, and the codes run without
	 * gaps from 1001 to 1022.
	 */
	public static final int EVENT_CODE_1001=EVENT_BASE+1;
	public static final int EVENT_CODE_1002=EVENT_BASE+2;
	public static final int EVENT_CODE_1003=EVENT_BASE+3;
	public static final int EVENT_CODE_1004=EVENT_BASE+4;
	public static final int EVENT_CODE_1005=EVENT_BASE+5;
	public static final int EVENT_CODE_1006=EVENT_BASE+6;
	public static final int EVENT_CODE_1007=EVENT_BASE+7;
	public static final int EVENT_CODE_1008=EVENT_BASE+8;
	public static final int EVENT_CODE_1009=EVENT_BASE+9;
	public static final int EVENT_CODE_1010=EVENT_BASE+10;
	public static final int EVENT_CODE_1011=EVENT_BASE+11;
	public static final int EVENT_CODE_1012=EVENT_BASE+12;
	public static final int EVENT_CODE_1013=EVENT_BASE+13;
	public static final int EVENT_CODE_1014=EVENT_BASE+14;
	public static final int EVENT_CODE_1015=EVENT_BASE+15;
	public static final int EVENT_CODE_1016=EVENT_BASE+16;
	public static final int EVENT_CODE_1017=EVENT_BASE+17;
	public static final int EVENT_CODE_1018=EVENT_BASE+18;
	public static final int EVENT_CODE_1019=EVENT_BASE+19;
	public static final int EVENT_CODE_1020=EVENT_BASE+20;
	public static final int EVENT_CODE_1021=EVENT_BASE+21;
	public static final int EVENT_CODE_1022=EVENT_BASE+22;
}
