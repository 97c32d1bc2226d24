/*
 * Forwards each key/value pair to the owner's render view as a queued PairEventTask instead of
 * handling it in place.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class IntPairListener implements PairEventListener {
	final explExitQuality owner;

	IntPairListener(explExitQuality explExitQuality) {
		owner = explExitQuality;
	}

	@Override
	public void onPair(int key, int value) {
		owner.renderView.queueEvent(new PairEventTask(owner, key, value));
	}
}
