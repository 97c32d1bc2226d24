package valraRex.loopInstantiatedDispatch.rangeInte;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.io.File;

import jalvaDex.stackEfficient.popSoDatabase.GameLauncherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The engine host as Robolectric starts it, and what the engine asks of it. */
@RunWith(RobolectricTestRunner.class)
public class EngineHostTest {

    private pixeMod host;

    @Before
    public void start() {
        host = Robolectric.buildActivity(pixeMod.class).setup().get();
    }

    @Test
    public void bootstrapBuildsTheWindowAndHandsTheActivityToThePlatform() {
        host = Robolectric.buildActivity(GameLauncherActivity.class).setup().get();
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
        modePrioCom.postRunnable(() -> ran[0] = true);
        assertFalse(ran[0]);
        new AudioFocusChangeListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        new AudioFocusChangeListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            assertTrue(host.getSurfaceView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 20f, 0)));
        }
        ShadowLooper.idleMainLooper(); // the natives throw UnsatisfiedLinkError without the engine stand-in
        assertTrue(ran[0]);
    }

    @Test
    public void deviceQueriesAndActions() throws Exception {
        assertEquals(Build.VERSION.SDK_INT, modePrioCom.devOverrideInte());
        assertEquals(Build.MODEL, modePrioCom.hiNa());
        assertEquals(host.getPackageManager().getPackageInfo(host.getPackageName(), 0).versionName, modePrioCom.enumInteInt());
        assertEquals((int) (160 * host.getResources().getDisplayMetrics().density), modePrioCom.pointerRangeLoop());
        assertEquals(host.getApplicationInfo().sourceDir, modePrioCom.ideBusLaser());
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
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // the battery broadcast's action is a hidden string (""), so a broadcast of that action stands for it
        host.sendBroadcast(new Intent("").putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60));
        ShadowLooper.idleMainLooper();
        assertEquals(0.5f, modePrioCom.robustnessPattern(), 0f);
    }

    @Test
    public void soundEffectsPlayFromAFileUntilStopped() throws Exception {
        File sound = File.createTempFile("hit", ".ogg");
        int stream = modePrioCom.deductionCommon(sound.getPath(), false, 1f, 0f, 1f);
        assertNotEquals(0, stream);
        modePrioCom.assignRoutineDi(2f);
        assertEquals(1f, modePrioCom.staRvaReflection(), 0f);
        modePrioCom.deviPare(stream);
        modePrioCom.slotRawBo(sound.getPath());
    }

    @Test
    public void editBoxBeginsChangesAndEndsInTheEngine() {
        new projectImm(host.container);
        projectImm.createEditBox(3, 0, 0, 200, 50, "abc");
        DeviceListener box = projectImm.instances.get(3);
        assertEquals("abc", box.getText().toString());
        projectImm.setEditBoxMaxLength(3, 5);
        projectImm.openEditBox(3);
        assertTrue(box.hasFocus());
        ShadowLooper.idleMainLooper();
        box.setText("abcdefg");
        assertEquals("abcde", box.getText().toString());
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, box.getVisibility());
        ShadowLooper.idleMainLooper(); // begin, changed and end go to the engine stand-in
        projectImm.removeEditBox(3);
        assertNull(projectImm.instances.get(3));
        assertEquals(-1, host.container.indexOfChild(box));
    }

    @Test
    public void videoOpensOnItsSurfaceAndReportsToTheEngine() {
        new explExitQuality(host, host.container);
        explExitQuality.playVideo(1, "/sdcard/missing.mp4");
        MediaPlayerHolder video = explExitQuality.instance.videos.get(1);
        assertEquals(MediaPlayerHolder.STATE_PLAYING, video.targetState);
        assertNull(video.mediaPlayer);
        new VideoSurfaceCallback(video).surfaceCreated(video.getHolder());
        assertEquals(MediaPlayerHolder.STATE_ERROR, video.currentState);
        ShadowLooper.idleMainLooper(); // the error event goes to the engine stand-in
        explExitQuality.stopVideo(1);
        assertEquals(-1, host.container.indexOfChild(video));
    }
}
