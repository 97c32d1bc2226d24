/*
 * Inserts the image file at imagePath into the MediaStore image collection under a title from
 * StringSession. On success it broadcasts an intent whose URI is a decoded prefix joined to the
 * path, then reports through registerProcedure.postLog.
 */
package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ImageSaveTask implements Runnable {
    final Activity activity;
    final String imagePath;

    ImageSaveTask(Activity act, String path) {
        activity = act;
        imagePath = path;
    }

    @Override
    public void run() {
        try {
            String title = StringSession.createImageTitle();
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, title, null);
        } catch (Exception e) {
            AppLogger.info(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17), e.getMessage());
            registerProcedure.postLog(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17));
            return;
        }

        // The path is concatenated onto the prefix without any escaping.
        activity.sendBroadcast(new Intent(StringDecoder.decodeKeyed(new byte[]{}, (byte) 17, new byte[]{}),
                Uri.parse(StringDecoder.decodeKeyed(new byte[]{}, (byte) 17, new byte[]{}) + imagePath)));
        registerProcedure.postLog(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 17));
    }
}
