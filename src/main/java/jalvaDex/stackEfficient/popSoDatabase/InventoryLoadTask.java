/*
 * Starts the billing start-up step. If the billing service is missing or not initialized, it
 * reports an error and clears started. Otherwise it starts up to two queries and sizes
 * boGame.initLatch to the number started. It then hands the waiting to a new thread running
 * ConnectionWaitTask.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.concurrent.CountDownLatch;

class InventoryLoadTask implements Runnable {
	@Override
	public void run() {
		if (boGame.billingService == null || !boGame.initialized) {
			boGame.reportBitwiseError(-1, StringDecoder.decodeKeyed(new byte[]{}, (byte)-105, new byte[]{}));
			// Returning here means no queries start and initLatch is not replaced.
			boGame.started = false;
			return;
		}
		
		AppLogger.debug(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-105));
		if (boGame.billingService != null) {
			// One latch count for every query that is started
			int latchCount = 0;
			
			if(boGame.inAppSkus.size() > 0) {
				boGame.startRestoreQuery(boGame.activity);
				latchCount++;
			}else {
				boGame.restoring = true;
			}
			
			if(boGame.purchasedSkus.size() > 0) {
				boGame.startRestore(boGame.activity);
				latchCount++;
			}else {
				boGame.querying = true;
			}

			AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte)-105, new byte[]{}, new byte[]{}) + latchCount);
			// Example: one in-app SKU and no purchased SKUs give a latch of 1, while a count of 0
			// gives a latch that is already open.
			boGame.initLatch = new CountDownLatch(latchCount);
			try {
				Thread latchThread = new Thread(new ConnectionWaitTask(this));
				latchThread.start();
			} catch (Exception e) {
				boGame.reportBitwiseError(-1, e.getMessage());
				AppLogger.info(boGame.getTag(), e.getMessage());
			}
		}
	}
}
