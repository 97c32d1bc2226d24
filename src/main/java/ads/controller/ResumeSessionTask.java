/*
 * Runnable that marks the end of a retry under the owner's buildKey() key and then calls the
 * owner's onAdFailed().
 */
package ads.controller;

class ResumeSessionTask implements Runnable {
	final AdController owner;

	ResumeSessionTask(AdController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.markRetryEnd(owner.buildKey());
		owner.onAdFailed();
	}
}
