/*
 * Records that audio focus was released, then reports state 0 to native code.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class AudioFocusReleaseTask implements Runnable {

	@Override
	public void run() {
		modePrioCom.setFocusReleased(true);
		modelingConReference.foStream(0);
	}

}
