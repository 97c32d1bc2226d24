/*
 * handles a MediaPlayer error for a MediaPlayerHolder: logs the what and extra codes, sets the
 * holder's current and target state to -1, then offers the error to the holder's own error
 * listener. If that listener returns true nothing more happens; otherwise, while the holder has a
 * window token, it shows a non-cancelable alert whose title, message and button text are looked up
 * by name in the host's resources, with a DialogOkListener on the button.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.media.MediaPlayer;

import jalvaDex.stackEfficient.filetype.AppLogger;

class MediaErrorListener implements MediaPlayer.OnErrorListener {

    final MediaPlayerHolder owner;

    MediaErrorListener(MediaPlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(final MediaPlayer media, int what, int extra) {

        AppLogger.debug(owner.tag, StringDecoder.decodeKeyed(new byte[]{}, (byte)0xa4, new byte[]{}) + what + StringDecoder
                .decodeSalted((byte)0xa4, new byte[]{}, new byte[]{}) + extra);

        // set before the callback runs, so the holder's listener already sees both states as -1.
        owner.currentState = -1;
        owner.targetState = -1;

        if (owner.errorListener != null && owner.errorListener.onError(owner.mediaPlayer, what, extra)) {
            return true;
        }

        if (owner.getWindowToken() != null) {

            final Resources framework = owner.host.getResources();

            // the progressive-playback error picks one message resource name, every other code a
            // second one.
            final int messageId = framework.getIdentifier(what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK ? StringDecoder
                            .decodeKeyed(new byte[]{}, (byte)0xa4, new byte[]{}) : StringDecoder.decodeSalted((byte)0xa4, new byte[]{}, new
                            byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte)0xa4, new byte[]{}),
                    StringDecoder.decodeSalted((byte)0xa4, new byte[]{}, new byte[]{}));

            final int titleId = framework.getIdentifier(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xa4, new byte[]{}), StringDecoder
                    .decodeKeyed(new byte[]{}, (byte)0xa4, new byte[]{}), StringDecoder.decodeSalted((byte)0xa4, new byte[]{}, new byte[]{}));

            final int buttonId = framework.getIdentifier(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xa4, new byte[]{}), StringDecoder
                    .decodeKeyed(new byte[]{}, (byte)0xa4, new byte[]{}), StringDecoder.decodeSalted((byte)0xa4, new byte[]{}, new byte[]{}));

            new AlertDialog.Builder(owner.host)
                    .setTitle(framework.getString(titleId))
                    .setMessage(messageId)
                    .setPositiveButton(framework.getString(buttonId),
                            new DialogOkListener(
                                    MediaErrorListener.this))
                    .setCancelable(false)
                    .show();
        }

        // returns true on every path, so MediaPlayer does not go on to call its completion
        // listener.
        return true;
    }
}
