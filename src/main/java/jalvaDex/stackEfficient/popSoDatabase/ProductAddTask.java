package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.billing.PrefsStore;

class ProductAddTask implements Runnable {
        final String sku;
        ProductAddTask(String s){ this.sku=s; }
        @Override public void run(){ if(BillingGame.billingService!=null&&BillingGame.initialized){ AppLogger.debug(BillingGame.getTag(), StringDecoder.decodeSalted((byte) 150, new byte[]{}, new byte[]{}) + sku); if(!BillingGame.subSkus.contains(sku)){ BillingGame.subSkus.add(sku); PrefsStore.saveList(StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}), BillingGame.subSkus);} if(!BillingGame.inAppSkus.contains(sku)){ BillingGame.inAppSkus.add(sku); PrefsStore.saveList(StringDecoder.decodeKeyed(new byte[]{}, (byte) 150, new byte[]{}), BillingGame.inAppSkus);} } else { BillingGame.reportMessage(-1,StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 150)); } }
    }
