package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.DialogInterface;

/** The OK button of the video error dialog: the video counts as finished. */
class DialogOkListener implements DialogInterface.OnClickListener {

    final MediaErrorListener owner;

    DialogOkListener(MediaErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.report(MediaPlayerHolder.EVENT_COMPLETED);
    }
}
