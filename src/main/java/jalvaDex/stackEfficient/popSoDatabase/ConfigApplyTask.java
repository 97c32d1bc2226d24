package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import android.text.TextUtils;

import jalvaDex.stackEfficient.filetype.AppLogger;

/**
 * 将三项值(空值换成空字符串)交给 BillingCore 应用
 */
class ConfigApplyTask implements Runnable {

    final String updatetip;
    final String updateurl;
    final String purchaseconf;

    ConfigApplyTask(String updatetip, String updateurl, String purchaseconf) {
        this.updatetip = updatetip;
        this.updateurl = updateurl;
        this.purchaseconf = purchaseconf;
    }

    @Override
    public void run() {
        String tip = TextUtils.isEmpty(updatetip) ? "" : updatetip;
        String url = TextUtils.isEmpty(updateurl) ? "" : updateurl;
        String conf = TextUtils.isEmpty(purchaseconf) ? "" : purchaseconf;
        AppLogger.debug(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53));
        AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSalted((byte) -53, new byte[]{}, new byte[]{}) + tip);
        AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53) + url);
        AppLogger.error(BillingCore.getTag(), StringDecoder.decodeSalted((byte) -53, new byte[]{}, new byte[]{}) + conf);
        BillingCore.applyConfig(tip, url, conf);

        AppLogger.debug(BillingCore.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -53, new byte[]{}));
    }
}
