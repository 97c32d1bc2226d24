/*
 * Runnable that records timestamps under the owner's buildKey() key and then notifies the owner
 * through onCleared().
 */
package ads.controller;

class OpenSessionTask implements Runnable {
	final AdController owner;

	OpenSessionTask(AdController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.recordTimestamps2(owner.buildKey());
		owner.onCleared();
	}
}
