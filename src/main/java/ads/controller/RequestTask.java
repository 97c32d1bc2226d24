/*
 * Handles one request result reported to an AdController. It logs the attempt and lets the
 * AdLoadGate for the result code take over if it can. Otherwise it reports the outcome and decides
 * whether to schedule another load. Every piece of state it reads or changes (failure counter, ad
 * state, flags, pages) lives on the owner; the task's own fields are final.
 */
package ads.controller;

import crypto.StringDecoder;

import jalvaDex.colEntiSi.intFoArchitecture.Analytics;
import jalvaDex.robPeDot.constantPrin.inSuScroll.OrientationManager;
import jalvaDex.robPeDot.constantPrin.stringConstants.ConfigHelper;
import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.AppLogger;

class RequestTask implements Runnable {
	/**
	 * Attempt number, passed on unchanged to buildJsonPayload and requestLoad.
	 */
	final int attempt;
	/**
	 * Selects the slot gate, the flag that is cleared and the retry branch in the switch below.
	 */
	final int resultCode;
	final int durationMs;
	final String detail;
	final String message;
	final AdController owner;

	RequestTask(AdController owner, int attempt, int resultCode, int durationMs, String detail,
				String message) {
		this.owner = owner;
		this.attempt = attempt;
		this.resultCode = resultCode;
		this.durationMs = durationMs;
		this.detail = detail;
		this.message = message;
	}

	@Override
	public void run() {
		AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19), owner.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}) + attempt + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19) + resultCode + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19) + durationMs + StringDecoder.decodeSalted((byte) 19, new byte[]{}, new byte[]{}) + detail + StringDecoder.decodeSalted((byte) 19, new byte[]{}, new byte[]{}) + message);

		// Null when the code has no slot; then only a trace line is written and the reporting and
		// retry path below still runs.
		AdLoadGate gate = owner.getSlot(resultCode);
		if (gate != null) {
			// With scrolling disabled the gate is asked to load, wrapping this task in a
			// ForwardCheckedTask, and a true result ends handling. With scrolling enabled the task
			// stops only if the gate is already ready. A false result in either branch falls
			// through to reporting.
			if (!ConfigHelper.isScrollEnabled()) {
				if (gate.load(new ForwardCheckedTask(this))) {
					return;
				}
			} else {
				if (gate.isReady()) {
					return;
				}
			}
		} else {
			AppLogger.trace(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19), owner.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}) + resultCode + StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19));
		}
		// Reporting and analytics run only when no gate took over above.
		registerProcedure.postLog(StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}), owner.buildJsonPayload(attempt, resultCode), durationMs);
		Analytics.creationPerformanceMi(StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}) + AdController.labelOf(resultCode) + StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}) + owner.buildKey() + StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}) + message + StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}) + durationMs + StringDecoder.decodeKeyed(new byte[]{}, (byte) 19, new byte[]{}) + detail);

		// The slot's flag is cleared before any reload is requested.
		owner.setFlag(resultCode, false);
		switch (resultCode) {
			case 3:
			case 4:
			case 5:
				// The counter is incremented on every code 3, 4 or 5, even when adState is
				// negative. The block runs only when the count equals getMinCount() exactly: with
				// a minimum of 3 it fires on the third consecutive such result, not the fourth.
				if (++owner.consecutiveFailures == ConfigHelper.getMinCount() && owner.adState >= 0) {
					// This unbraced if governs the whole canShow if/else that follows.
					if (ConfigHelper.getMinItems() != 2)
						if (owner.canShow) {
							AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19), StringDecoder.decodeSalted((byte) 19, new byte[]{}, new byte[]{}));
							if (owner.allowedSixth) {
								// Each page removal has its own allowed flag; for pages 4 and 5
								// the OrientationManager setting lets at most one of them be
								// removed.
								owner.removePage(-2000, 3);
							}
							if (owner.allowedEighth && !OrientationManager.isEnabled()) {
								owner.removePage(-2000, 4);
							}
							if (owner.allowedNinth && OrientationManager.isEnabled()) {
								owner.removePage(-2000, 5);
							}
							owner.refreshPages();
						} else {
							AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19) + owner.canShow + StringDecoder.decodeSalted((byte) 19, new byte[]{}, new byte[]{}) + owner.adState);
							// When showing is not allowed, adState is reset to 0 instead of
							// removing pages.
							owner.adState = 0;
						}
				}
				// Codes 3 to 5 are always rescheduled after position(delayMillis2), whether or not
				// the threshold was reached.
				owner.requestLoad(attempt, resultCode, owner.position(AdController.delayMillis2));
				break;
			default:
				// For any other code, scroll mode suppresses the reload entirely.
				if (ConfigHelper.isScrollEnabled()) {
					break;
				}
				// Result codes that are not retried under the current settings
				boolean skipReload = ((ConfigHelper.isCacheFirst() || owner.forceLoad)
						&& (resultCode == 0 || resultCode == 8 || resultCode == 10))
						|| (ConfigHelper.isDebugEnabled() && resultCode == 1)
						|| (ConfigHelper.isEmailEnabled() && resultCode == 11)
						|| (ConfigHelper.isAnalyticsEnabled()
						&& (resultCode == 2 || resultCode == 6 || resultCode == 7 || resultCode == 9));
				// Example: code 8 with isCacheFirst() or forceLoad true sets skipReload, so only a
				// debug line is written; with both false, code 8 is reloaded.
				if (!skipReload) {
					owner.requestLoad(attempt, resultCode, owner.position(AdController.delayMillis2));
				} else {
					AppLogger.debug(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 19), owner.buildKey() + StringDecoder.decodeSalted((byte) 19, new byte[]{}, new byte[]{}));
				}
		}
	}
}
