/*
 * Turns audio focus changes into engine tasks queued through modePrioCom: a permanent loss queues
 * StreamResetTask, a transient loss (ducking included) queues StreamStopTask, and regained focus
 * queues StreamGainTask; any other code is ignored.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.media.AudioManager;

/** Tells the engine when the app loses or regains the audio focus. */
class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            modePrioCom.queueEvent(new StreamResetTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            modePrioCom.queueEvent(new StreamStopTask(this));
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            modePrioCom.queueEvent(new StreamGainTask());
        }
    }
}
