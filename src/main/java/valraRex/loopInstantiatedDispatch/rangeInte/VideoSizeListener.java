/*
 * Listener that copies the player's current video size into the holder view and fixes its surface
 * buffer to that size.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final MediaPlayerHolder view;

    VideoSizeListener(MediaPlayerHolder view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();
        // A zero width or height, which MediaPlayer reports before the size is known or when there
        // is no video, leaves the surface size unchanged.
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.getHolder().setFixedSize(view.videoWidth, view.videoHeight);
        }
    }
}
