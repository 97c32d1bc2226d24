package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.PrefsStore;

class PurchaseSkuTask implements Runnable {
        final String sku;
        PurchaseSkuTask(String s){ this.sku=s; }
        @Override public void run(){ if(BillingGame.billingService!=null&&BillingGame.initialized){ AppLogger.debug(BillingGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 151) + sku); if(sku.endsWith(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 151))){ String base=sku.substring(0,sku.length()-StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 151).length()); if(!BillingGame.purchasedSkus.contains(base)){ BillingGame.purchasedSkus.add(base); PrefsStore.saveList(StringDecoder.decodeSalted((byte) 151, new byte[]{}, new byte[]{}), BillingGame.purchasedSkus);} } else { if(!BillingGame.inAppSkus.contains(sku)){ BillingGame.inAppSkus.add(sku); PrefsStore.saveList(StringDecoder.decodeSalted((byte) 151, new byte[]{}, new byte[]{}), BillingGame.inAppSkus);} } } else { BillingGame.reportMessage(-1,StringDecoder.decodeKeyed(new byte[]{}, (byte) 151, new byte[]{})); } }
    }
