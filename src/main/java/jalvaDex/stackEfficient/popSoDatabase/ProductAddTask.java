/*
 * Runnable that adds a SKU to both boGame.subSkus and boGame.inAppSkus once the billing service
 * exists and boGame is initialized. Each list is saved through BillingManager.saveList only when
 * it changed.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.BillingManager;

class ProductAddTask implements Runnable {
        final String sku;
        ProductAddTask(String s){ this.sku=s; }
        /**
         * When billing is not ready, nothing is added and reportMessage receives code -1. The
         * contains checks keep duplicates out of each list and avoid saving a list that did not
         * change.
         */
        @Override public void run(){ if(boGame.billingService!=null&&boGame.initialized){ AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + sku); if(!boGame.subSkus.contains(sku)){ boGame.subSkus.add(sku); BillingManager.saveList(StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}), boGame.subSkus);} if(!boGame.inAppSkus.contains(sku)){ boGame.inAppSkus.add(sku); BillingManager.saveList(StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}), boGame.inAppSkus);} } else { boGame.reportMessage(-1,StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 150)); } }
    }
