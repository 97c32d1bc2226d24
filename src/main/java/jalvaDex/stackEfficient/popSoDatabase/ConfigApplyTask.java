/*
 * Wraps three strings in a Runnable; when run, it turns each null or empty one into an empty
 * string, logs them under boGame's tag, and passes them to boGame.creaConstant, logging once more
 * afterwards.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import android.text.TextUtils;

import jalvaDex.stackEfficient.filetype.AppLogger;

/**
 * 将三项值(空值换成空字符串)交给 boGame 应用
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
        // TextUtils.isEmpty is true for both null and "", so creaConstant never receives null;
        // e.g. a null updateurl becomes "" while "x" stays "x".
        String tip = TextUtils.isEmpty(updatetip) ? "" : updatetip;
        String url = TextUtils.isEmpty(updateurl) ? "" : updateurl;
        String conf = TextUtils.isEmpty(purchaseconf) ? "" : purchaseconf;
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53));
        AppLogger.error(boGame.getTag(), StringDecoder.decodeSalted((byte) -53, new byte[]{}, new byte[]{}) + tip);
        AppLogger.error(boGame.getTag(), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -53) + url);
        AppLogger.error(boGame.getTag(), StringDecoder.decodeSalted((byte) -53, new byte[]{}, new byte[]{}) + conf);
        boGame.creaConstant(tip, url, conf);

        AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) -53, new byte[]{}));
    }
}
