/*
 * Plays one video on its own surface through a MediaPlayer, tracking currentState (what the player
 * has reached) apart from targetState (what callers asked for). openVideo does nothing until both
 * a path and surfaceHolder are set, and then prepares the player asynchronously. onPrepared
 * applies any deferred seek and starts playback if start was already requested. Playing,
 * completion and error events go to the listener together with this view's index.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** A video view: plays one video on its surface and reports playing, completion and errors. */
class MediaPlayerHolder extends SurfaceView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * The states are ordered so that currentState >= STATE_PREPARED means prepared, playing or
     * completed; the error state is -1 and fails that check.
     */
    static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_COMPLETED = 5;
    static final int EVENT_PLAYING = 0, EVENT_COMPLETED = 3, EVENT_ERROR = 4;

    final String tag = "MediaPlayerHolder";
    final Context host;
    final int index;
    final PairEventListener events;
    int videoWidth;
    int videoHeight;
    /**
     * Records what callers asked for, so a start() that comes before preparation is carried out in
     * onPrepared.
     */
    int targetState = STATE_IDLE;
    int currentState = STATE_IDLE;
    /**
     * Holds a seek requested before preparation until onPrepared; 0 means no seek is pending, so
     * seeking to 0 early has no effect.
     */
    int seekPosition;
    MediaPlayer mediaPlayer;
    SurfaceHolder surfaceHolder;
    MediaPlayer.OnErrorListener errorListener;
    private String path;

    MediaPlayerHolder(Context host, int index, PairEventListener events) {
        super(host);
        this.host = host;
        this.index = index;
        this.events = events;
        getHolder().addCallback(new VideoSurfaceCallback(this));
    }

    void setVideoPath(String path) {
        this.path = path;
        // A new path drops any deferred seek left from the previous video.
        seekPosition = 0;
        openVideo();
    }

    /** Opens the video once both the path and the surface are there. */
    void openVideo() {
        if (path == null || surfaceHolder == null) {
            return;
        }
        // Frees any earlier player but keeps targetState, so a pending start carries over to the
        // new video.
        releasePlayer(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
            mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
            // An absolute path is read from storage; any other path is opened from the app's
            // assets, using the asset's offset and length within its file.
            if (path.startsWith("/")) {
                mediaPlayer.setDataSource(path);
            } else {
                AssetFileDescriptor fd = host.getAssets().openFd(path);
                try {
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                } finally {
                    fd.close();
                }
            }
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            // Any failure while opening or setting up marks both states as error and reports
            // EVENT_ERROR.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            report(EVENT_ERROR);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        currentState = STATE_PREPARED;
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        if (seekPosition != 0) {
            seekTo(seekPosition);
        }
        if (targetState == STATE_PLAYING) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        currentState = STATE_COMPLETED;
        targetState = STATE_COMPLETED;
        report(EVENT_COMPLETED);
    }

    void start() {
        // Before preparation only targetState changes and onPrepared calls start again, so
        // EVENT_PLAYING is reported only once playback really begins.
        if (mediaPlayer != null && currentState >= STATE_PREPARED) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            report(EVENT_PLAYING);
        }
        targetState = STATE_PLAYING;
    }

    void seekTo(int position) {
        if (mediaPlayer != null && currentState >= STATE_PREPARED) {
            mediaPlayer.seekTo(position);
            seekPosition = 0;
        } else {
            seekPosition = position;
        }
    }

    /**
     * With clearTarget false, a requested play survives into the next openVideo; with true, that
     * request is also forgotten.
     */
    void releasePlayer(boolean clearTarget) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
        }
        if (clearTarget) {
            targetState = STATE_IDLE;
        }
    }

    void report(int event) {
        events.onPair(index, event);
    }
}
