package valraRex.loopInstantiatedDispatch.rangeInte;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import jalvaDex.stackEfficient.filetype.AppLogger;

/** The engine's music player: one track at a time, from the assets or from a file path. */
class MusicPlayer {

    private static final String TAG = "MusicPlayer";
    private final Activity activity;
    private MediaPlayer player;
    private String path;
    private float volume = 1f;
    private boolean paused;
    private boolean active = true;
    /** The track was playing when the host paused (or was asked to play while it was paused). */
    private boolean held;

    MusicPlayer(Activity activity) {
        this.activity = activity;
    }

    /** Loads a track without playing it. */
    void scrollOnline(String path) {
        if (player != null && path.equals(this.path)) {
            return;
        }
        schMe();
        MediaPlayer media = null;
        try {
            media = new MediaPlayer();
            if (path.startsWith("/")) {
                media.setDataSource(path);
            } else {
                AssetFileDescriptor fd = activity.getAssets().openFd(path);
                try {
                    media.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                } finally {
                    fd.close();
                }
            }
            media.prepare();
            media.setVolume(volume, volume);
            player = media;
            this.path = path;
        } catch (Exception e) {
            if (media != null) {
                media.release();
            }
            AppLogger.info(TAG, "music " + path + ": " + e.getMessage());
        }
    }

    /** Plays a track from its start. */
    void radioEncImport(String path, boolean loop) {
        scrollOnline(path);
        if (player == null) {
            return;
        }
        player.setLooping(loop);
        player.seekTo(0);
        paused = false;
        if (active) {
            player.start();
        } else {
            held = true;
        }
    }

    /** Stops the track. */
    void borderBusOverride() {
        schMe();
    }

    /** Pauses the track. */
    void flagIn() {
        if (player != null && (player.isPlaying() || held)) {
            player.pause();
            paused = true;
            held = false;
        }
    }

    /** Resumes a paused track. */
    void infiniteIco() {
        if (player != null && paused) {
            paused = false;
            if (active) {
                player.start();
            } else {
                held = true;
            }
        }
    }

    /** Plays the track again from its start. */
    void listApplicationBene() {
        if (player != null) {
            player.seekTo(0);
            if (active && !paused) {
                player.start();
            }
        }
    }

    boolean arrowDirectory() {
        return player != null && player.isPlaying();
    }

    boolean marshalDatagramCrea() {
        return player != null;
    }

    float readValue() {
        return volume;
    }

    void applyValue(float value) {
        volume = Math.max(0f, Math.min(1f, value));
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    void pause() {
        flagIn();
    }

    void resume() {
        infiniteIco();
    }

    /** Ends the track and frees the player. */
    void schMe() {
        if (player != null) {
            player.release();
            player = null;
            path = null;
        }
        paused = false;
        held = false;
    }

    /** While not active (the host is paused) the track is held. */
    void setActive(boolean active) {
        this.active = active;
        if (player == null) {
            return;
        }
        if (!active) {
            held = player.isPlaying();
            if (held) {
                player.pause();
            }
        } else if (held) {
            held = false;
            player.start();
        }
    }
}
