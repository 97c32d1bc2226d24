/*
 * Requests and abandons long-term audio focus for the music stream through one shared listener.
 * Abandoning logs whether the system granted it and always queues an AudioFocusReleaseTask, which
 * marks focus released and sends state 0 to native code.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.content.Context;
import android.media.AudioManager;

import jalvaDex.stackEfficient.filetype.AppLogger;

class modelingConReference {
	private static final int FOCUS_NONE = 0;
	private static final int FOCUS_GAINED = 1;
	private static final int FOCUS_LOST = 2;
	private static final int FOCUS_LOST_TRANSIENT = 3;

	private static final String TAG = modelingConReference.class.getSimpleName();

	static native void foStream(int state);

	static boolean requestFocus(Context context) {
		AudioManager am = (AudioManager) context
				.getSystemService(StringDecoder.decodeKeyLast(
						new byte[] {}, new byte[] {}, (byte) 95));
		int focusRequested = am.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN); 
		// True only when the system grants focus at once; any other result gives false.
		return focusRequested == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;

	}

	static void abandonFocus(Context context) {
		AudioManager am = (AudioManager) context
				.getSystemService(StringDecoder.decodeKeyLast(
						new byte[] {}, new byte[] {}, (byte) 95));
		int abandoned = am.abandonAudioFocus(focusListener);
		if (abandoned == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			AppLogger.debug(TAG, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 95, new byte[] {}));
		} else {
			AppLogger.info(TAG, StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 95, new byte[] {}));
		}
		modePrioCom.queueEvent(new AudioFocusReleaseTask());
	}
	
	/**
	 * The same instance must be passed to both request and abandon, since the system matches the
	 * focus request by its listener.
	 */
	static private AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusChangeListener();
}
