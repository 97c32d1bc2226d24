/*
 * Runnable that logs a purchase history record's first product. It then passes the record's JSON,
 * signature, first product, an empty string and developer payload to boGame.equiModFlash. Records
 * with no products are skipped.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import com.android.billingclient.api.PurchaseHistoryRecord;

import jalvaDex.stackEfficient.filetype.AppLogger;

class PurchaseRecordTask implements Runnable {
        final PurchaseHistoryRecord rec;
        PurchaseRecordTask(PurchaseHistoryRecord r){ this.rec=r; }
        @Override public void run(){ if(rec.getProducts().size()>0){ AppLogger.info(boGame.getTag(), StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + rec.getProducts().get(0)); boGame.equiModFlash(rec.getOriginalJson(), rec.getSignature(), rec.getProducts().get(0), "", rec.getDeveloperPayload()); } }
    }
