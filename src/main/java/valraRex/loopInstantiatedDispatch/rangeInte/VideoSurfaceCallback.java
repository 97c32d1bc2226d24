/*
 * Links a video surface's lifecycle to a MediaPlayerHolder. On creation it stores the holder and
 * opens the video, a size change may resume playback, and on destruction it clears the holder and
 * releases the player.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final MediaPlayerHolder player;

    VideoSurfaceCallback(MediaPlayerHolder player) {
        this.player = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int w, int h) {
        // Playback starts only when a player exists, targetState is 3, and the surface size
        // matches the video size. A nonzero stored seek position is applied first.
        boolean isValidState = (player.targetState == 3);
        boolean hasValidSize = (player.videoWidth == w && player.videoHeight == h);
        if (player.mediaPlayer != null && isValidState && hasValidSize) {
            if (player.seekPosition != 0) {
                player.seekTo(player.seekPosition);
            }
            player.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.surfaceHolder = holder;
        player.openVideo();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared before releasePlayer(true) runs.
        player.surfaceHolder = null;
        player.releasePlayer(true);
    }
}
