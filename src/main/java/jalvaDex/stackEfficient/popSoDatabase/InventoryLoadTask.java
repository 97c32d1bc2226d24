package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.concurrent.CountDownLatch;

class InventoryLoadTask implements Runnable {
	@Override
	public void run() {
		if (BillingController.billingService == null || !BillingController.initialized) {
			BillingController.reportInitError(-1, StringDecoder.decodeKeyed(new byte[]{}, (byte)-105, new byte[]{}));
			BillingController.started = false;
			return;
		}
		
		AppLogger.debug(BillingController.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)-105));
		if (BillingController.billingService != null) {
			// One latch count for every query that is started
			int latchCount = 0;
			
			if(BillingController.inAppSkus.size() > 0) {
				BillingController.queryInAppProducts(BillingController.activity);
				latchCount++;
			}else {
				BillingController.restoring = true;
			}
			
			if(BillingController.purchasedSkus.size() > 0) {
				BillingController.startRestore(BillingController.activity);
				latchCount++;
			}else {
				BillingController.querying = true;
			}

			AppLogger.debug(BillingController.getTag(), StringDecoder.decodeSalted((byte)-105, new byte[]{}, new byte[]{}) + latchCount);
			BillingController.initLatch = new CountDownLatch(latchCount);
			try {
				Thread latchThread = new Thread(new ConnectionWaitTask(this));
				latchThread.start();
			} catch (Exception e) {
				BillingController.reportInitError(-1, e.getMessage());
				AppLogger.info(BillingController.getTag(), e.getMessage());
			}
		}
	}
}
