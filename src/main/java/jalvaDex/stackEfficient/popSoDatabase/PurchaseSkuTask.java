/*
 * Runnable that records a SKU once the billing service exists and boGame is initialized. If the
 * SKU ends with a set suffix, the suffix is stripped and the base goes into boGame.purchasedSkus.
 * Otherwise the SKU itself goes into boGame.inAppSkus. The list is saved through
 * BillingManager.saveList only when it changed.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.BillingManager;

class PurchaseSkuTask implements Runnable {
        final String sku;
        PurchaseSkuTask(String s){ this.sku=s; }
        /**
         * When billing is not ready, nothing is stored and reportMessage receives code -1.
         */
        @Override public void run(){ if(boGame.billingService!=null&&boGame.initialized){ AppLogger.debug(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 151) + sku); if(sku.endsWith(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 151))){ String base=sku.substring(0,sku.length()-StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 151).length()); if(!boGame.purchasedSkus.contains(base)){ boGame.purchasedSkus.add(base); BillingManager.saveList(StringDecoder.decodeSalted((byte) 151, new byte[]{}, new byte[]{}), boGame.purchasedSkus);} } else { if(!boGame.inAppSkus.contains(sku)){ boGame.inAppSkus.add(sku); BillingManager.saveList(StringDecoder.decodeSalted((byte) 151, new byte[]{}, new byte[]{}), boGame.inAppSkus);} } } else { boGame.reportMessage(-1,StringDecoder.decodeKeyed(new byte[]{}, (byte) 151, new byte[]{})); } }
    }
