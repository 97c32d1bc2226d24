/*
 * Checks what the pixeMod host sets up when Robolectric runs it, and how the static modePrioCom
 * calls answer or act on it. A fresh host is built through setup before each test. Work bound for
 * the engine is compared with the lines EngineCalls.take returns, and those lines show calls only
 * after the main looper has run. The private static fields are reached by reflection, to look into
 * the sound pool and to put in a MusicPlayer, so renaming those fields breaks these tests.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Field;

import jalvaDex.stackEfficient.popSoDatabase.GameLauncherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** The engine host as Robolectric starts it, and what the engine asks of it. */
@RunWith(RobolectricTestRunner.class)
public class EngineHostTest {

    /**
     * A fresh host is built before each test; the bootstrap test replaces it with a
     * GameLauncherActivity, which the assignment shows to be a pixeMod.
     */
    private pixeMod host;

    @Before
    public void start() {
        host = Robolectric.buildActivity(pixeMod.class).setup().get();
    }

    @Test
    public void bootstrapBuildsTheWindowAndHandsTheActivityToThePlatform() {
        host = Robolectric.buildActivity(GameLauncherActivity.class).setup().get();
        // The launcher built later, not the host built in start(), is the one that
        // pixeMod.instance and both modePrioCom getters return.
        assertSame(host, pixeMod.instance);
        assertSame(host, modePrioCom.getActivity());
        assertSame(host, modePrioCom.getHost());
        assertSame(host.contentView, ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(host.getSurfaceView(), host.container.getChildAt(0));
        assertNotNull(host.dialogOwner);
    }

    @Test
    public void engineWorkWaitsForTheEngineThreadAndReachesTheEngine() {
        modePrioCom.byteConfRefl(true);
        assertTrue(host.contentView.getKeepScreenOn());
        boolean[] ran = {false};
        // The runnable does not run inside postRunnable; it waits for the main looper, as the
        // checks below show.
        modePrioCom.postRunnable(() -> ran[0] = true);
        new AudioFocusChangeListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        new AudioFocusChangeListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            assertTrue(host.getSurfaceView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 20f, 0)));
        }
        // This drains only the calls delivered so far, those from setup; the audio and touch calls
        // above are not among them, because they still appear after the looper runs.
        EngineCalls.take();
        assertFalse(ran[0]);
        ShadowLooper.idleMainLooper();
        assertTrue(ran[0]);
        // Focus loss gives foStream(2) and gain gives foStream(1). The touch at 10f, 20f arrives
        // as pointer 0 at 10, 20: singly for down, and as one-element arrays for move and up.
        assertEquals("engine: modelingConReference.foStream(2)\n"
                + "engine: modelingConReference.foStream(1)\n"
                + "engine: GameRenderer.touchBegin(0, 10, 20)\n"
                + "engine: GameRenderer.touchesMove([0], [10], [20])\n"
                + "engine: GameRenderer.touchesEnd([0], [10], [20])\n", EngineCalls.take());
    }

    @Test
    public void deviceQueriesAndActions() throws Exception {
        assertEquals(Build.VERSION.SDK_INT, modePrioCom.devOverrideInte());
        assertEquals(Build.MODEL, modePrioCom.hiNa());
        assertEquals(host.getPackageManager().getPackageInfo(host.getPackageName(), 0).versionName, modePrioCom.enumInteInt());
        // 160 times the display density, truncated: at density 1.5, (int) (160 * 1.5) gives 240.
        assertEquals((int) (160 * host.getResources().getDisplayMetrics().density), modePrioCom.pointerRangeLoop());
        assertEquals(host.getApplicationInfo().sourceDir, modePrioCom.ideBusLaser());
        // 0xE9 is é in ISO-8859-1, and UTF-8 writes é as the two bytes C3 A9, so the bytes are
        // converted from the first charset to the second.
        assertArrayEquals(new byte[]{(byte) 0xC3, (byte) 0xA9}, modePrioCom.rvaluePers(new byte[]{(byte) 0xE9}, "ISO-8859-1", "UTF-8"));
        modePrioCom.rangeSu("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertTrue(modePrioCom.itStCursor("https://example.org/help"));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/help"), opened.getData());
        DialogOwner.showMessage("Saved", "The game was saved");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog's button handler posts the dismissal, so the dialog closes only after the
        // main looper runs.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // the battery broadcast's action is a hidden string (""), so a broadcast of that action stands for it
        host.sendBroadcast(new Intent("").putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60));
        ShadowLooper.idleMainLooper();
        // A level of 30 on a scale of 60 gives 30 / 60 = 0.5.
        assertEquals(0.5f, modePrioCom.robustnessPattern(), 0f);
    }

    @Test
    public void soundEffectsPlayFromAFileAtTheirPan() throws Exception {
        File sound = File.createTempFile("hit", ".ogg");
        modePrioCom.assignRoutineDi(2f);
        // Set to 2, the value reads back as 1.
        assertEquals(1f, modePrioCom.staRvaReflection(), 0f);
        assertNotEquals(0, modePrioCom.deductionCommon(sound.getPath(), false, 1f, 0.5f, 1f));
        // The static soundEffects field and the pool inside it are looked up by name, so renaming
        // either one makes the test fail with NoSuchFieldException.
        Field bridge = modePrioCom.class.getDeclaredField("soundEffects");
        Field pool = SoundEffects.class.getDeclaredField("pool");
        bridge.setAccessible(true);
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(bridge.get(null)));
        ShadowSoundPool.Playback played = sounds.getPathPlaybacks(sound.getPath()).get(0);
        // The call's 1f, 0.5f, 1f arguments give a playback at left volume 0.5 and right volume 1.
        assertEquals(0.5f, played.leftVolume, 0f);
        assertEquals(1f, played.rightVolume, 0f);
    }

    @Test
    public void musicResumesWithTheHostOnlyWhereItWasPlaying() throws Exception {
        ActivityController<pixeMod> controller = Robolectric.buildActivity(pixeMod.class).setup();
        // gameBi stops at a hidden audio service name before it makes the music player, so it is set here
        MusicPlayer music = new MusicPlayer(controller.get());
        Field player = modePrioCom.class.getDeclaredField("musicPlayer");
        player.setAccessible(true);
        player.set(null, music);
        File track = File.createTempFile("theme", ".ogg");
        // Registers a 60000 ms track with no preparation delay for that path, so the shadow player
        // can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        modePrioCom.scrollOnline(track.getPath());
        controller.pause().resume();
        // After scrollOnline alone, arrowDirectory stays false across a pause and a resume.
        assertFalse(music.arrowDirectory());
        modePrioCom.radioEncImport(track.getPath(), true);
        controller.pause();
        // After radioEncImport(path, true), arrowDirectory is false while the host is paused and
        // true again once it resumes.
        assertFalse(music.arrowDirectory());
        controller.resume();
        assertTrue(music.arrowDirectory());
    }
}
