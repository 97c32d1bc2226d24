/*
 * Loads short sounds into a SoundPool that plays at most eight streams at once, and caches each
 * path's sound id. Each play takes its left and right volumes from a master volume, a per-play
 * gain and a pan. Every stream that starts keeps its gain and pan in a map, so a master-volume
 * change can re-mix each tracked stream and stop-all can reach them. An active flag blocks new
 * plays and auto-pauses the pool while false. Freeing everything swaps in a fresh pool and forgets
 * all ids.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.util.HashMap;

import jalvaDex.stackEfficient.filetype.AppLogger;

/** The engine's sound effects: short sounds from the assets or from file paths, several at once. */
class SoundEffects {

    private static final String TAG = "SoundEffects";
    private final Activity activity;
    private SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
    /**
     * Maps a path to the id the pool's load returned. A path whose load threw is never stored, so
     * it is tried again on its next use.
     */
    private final HashMap<String, Integer> sounds = new HashMap<>();
    /** Playing streams, each with its gain and pan. */
    private final HashMap<Integer, float[]> streams = new HashMap<>();
    private float volume = 1f;
    private boolean active = true;

    SoundEffects(Activity activity) {
        this.activity = activity;
    }

    /** Loads an effect. */
    void localMar(String path) {
        // Only fills the cache; the returned id is dropped here.
        soundId(path);
    }

    /** Frees an effect. */
    void slotRawBo(String path) {
        Integer id = sounds.remove(path);
        if (id != null) {
            pool.unload(id);
        }
    }

    /** Plays an effect; returns its stream id, 0 when it could not play. */
    int deductionCommon(String path, boolean loop, float pitch, float pan, float gain) {
        int sound = soundId(path);
        // A failed load yields 0, so a bad path and an inactive state both return 0 without
        // playing.
        if (sound == 0 || !active) {
            return 0;
        }
        // Pan runs from -1 (left) to 1 (right). With pan 0.5 and gain and volume both 1, left is
        // 0.5 and right is min(1, 1.5) = 1, so the far side is cut and the near side never goes
        // past full.
        float left = volume * gain * Math.min(1f, 1f - pan);
        float right = volume * gain * Math.min(1f, 1f + pan);
        // Loop -1 repeats until stopped and 0 plays once; priority is 1 and pitch is the playback
        // rate.
        int stream = pool.play(sound, left, right, 1, loop ? -1 : 0, pitch);
        // A zero stream id means the pool did not start the sound, so nothing is tracked.
        if (stream != 0) {
            streams.put(stream, new float[] {gain, pan});
        }
        return stream;
    }

    void deviPare(int stream) {
        pool.stop(stream);
        // Only a stop removes the entry; paused streams stay tracked, so volume changes still
        // reach them.
        streams.remove(stream);
    }

    void prGrou(int stream) {
        pool.pause(stream);
    }

    void profilerFo(int stream) {
        pool.resume(stream);
    }

    /** Stops every effect. */
    void banRet() {
        for (Integer stream : streams.keySet()) {
            pool.stop(stream);
        }
        streams.clear();
    }

    /** Pauses every effect. */
    void implicitMagic() {
        pool.autoPause();
    }

    /** Resumes every effect. */
    void invoAssInterface() {
        pool.autoResume();
    }

    float staRvaReflection() {
        return volume;
    }

    void assignRoutineDi(float value) {
        // Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0. Each tracked stream is then
        // re-mixed with the same left/right formula as at play time, using its stored gain and
        // pan.
        volume = Math.max(0f, Math.min(1f, value));
        for (Integer stream : streams.keySet()) {
            float[] mix = streams.get(stream);
            pool.setVolume(stream, volume * mix[0] * Math.min(1f, 1f - mix[1]), volume * mix[0] * Math.min(1f, 1f + mix[1]));
        }
    }

    void pause() {
        implicitMagic();
    }

    void resume() {
        invoAssInterface();
    }

    /** Frees every effect. */
    void schMe() {
        pool.release();
        // The old pool cannot be used after release, so a new eight-stream pool replaces it. Both
        // maps are cleared because their ids belonged to the old pool.
        pool = new SoundPool.Builder().setMaxStreams(8).build();
        sounds.clear();
        streams.clear();
    }

    /** While not active (the host is paused) effects are held and new ones don't play. */
    void setActive(boolean active) {
        this.active = active;
        if (active) {
            pool.autoResume();
        } else {
            pool.autoPause();
        }
    }

    private int soundId(String path) {
        Integer id = sounds.get(path);
        if (id == null) {
            try {
                // A leading slash marks a file-system path. Anything else is opened from the app's
                // assets, and the descriptor is closed once load returns.
                if (path.startsWith("/")) {
                    id = pool.load(path, 1);
                } else {
                    try (AssetFileDescriptor fd = activity.getAssets().openFd(path)) {
                        id = pool.load(fd, 1);
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing asset or an unreadable file, is logged and
                // reported as 0, the value callers treat as not loaded.
                AppLogger.info(TAG, "effect " + path + ": " + e.getMessage());
                return 0;
            }
            sounds.put(path, id);
        }
        return id;
    }
}
