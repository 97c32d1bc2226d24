/*
 * Runnable that records a close under the owner's buildKey() key and then calls the owner's
 * onReset(), in that order.
 */
package ads.controller;

class CloseSessionTask implements Runnable {
	final AdController owner;

	CloseSessionTask(AdController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.recordClose(owner.buildKey());
		owner.onReset();
	}
}
