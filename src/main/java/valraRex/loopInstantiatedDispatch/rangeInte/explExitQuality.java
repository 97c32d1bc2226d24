/*
 * Keeps one video view per engine index inside a container: the view is created on first play and
 * removed on stop, and events from these views reach the engine through a native method. The
 * static calls use the most recently constructed helper, so one must exist before any of them
 * runs.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.util.SparseArray;
import android.view.ViewGroup;

/** The video helper: plays the engine's videos in views over the game view and reports their events. */
class explExitQuality {

    static explExitQuality instance;
    final pixeMod renderView;
    final ViewGroup container;
    final SparseArray<MediaPlayerHolder> videos = new SparseArray<>();

    explExitQuality(pixeMod host, ViewGroup container) {
        this.renderView = host;
        this.container = container;
        // Each construction replaces the shared instance that the static entry points read.
        instance = this;
    }

    // Called by the engine.
    static void playVideo(int index, String path) {
        MediaPlayerHolder video = instance.videos.get(index);
        if (video == null) {
            video = new MediaPlayerHolder(instance.renderView, index, new IntPairListener(instance));
            // -1 is MATCH_PARENT on both sides, so the video fills the container.
            instance.container.addView(video, new ViewGroup.LayoutParams(-1, -1));
            instance.videos.put(index, video);
        }
        // A second play on the same index reuses that view and only switches the path.
        video.setVideoPath(path);
        video.start();
    }

    static void stopVideo(int index) {
        MediaPlayerHolder video = instance.videos.get(index);
        if (video != null) {
            // The player is released before the view leaves the container and the index is freed,
            // so a later play on that index builds a new view.
            video.releasePlayer(true);
            instance.container.removeView(video);
            instance.videos.remove(index);
        }
    }

    static native void videoEvent(int index, int event);
}
