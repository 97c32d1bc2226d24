package valraRex.loopInstantiatedDispatch.rangeInte;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        ShadowLooper.idleMainLooper(); // the natives throw UnsatisfiedLinkError without the engine stand-in
        assertTrue(ran[0]);
    }

    @Test
    public void settingsKeepEachTypeUntilRemovedOrCleared() {
        modePrioCom.atomMidCall("name", "ada");
        modePrioCom.peNetworkStandard("level", 7);
        modePrioCom.boolSiGame("sound", true);
        modePrioCom.inheritanceCoGlob("speed", 1.5f);
        modePrioCom.queuNetwMiddleware("rate", 0.25);
        assertEquals("ada", modePrioCom.constMutable("name", ""));
        assertEquals(7, modePrioCom.mecDialogDeb("level", 0));
        assertTrue(modePrioCom.loaderDemMicro("sound", false));
        assertEquals(1.5f, modePrioCom.guardConf("speed", 0f), 0f);
        assertEquals(0.25, modePrioCom.inSc("rate", 0), 1e-6);
        modePrioCom.effSeaQuality("name");
        assertEquals("none", modePrioCom.constMutable("name", "none"));
        modePrioCom.clearPrefs();
        assertEquals(0, modePrioCom.mecDialogDeb("level", 0));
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
    public void videoEventsAndErrorsReachTheEngine() {
        new explExitQuality(host, host.container);
        explExitQuality.playVideo(1, "/sdcard/intro.mp4");
        MediaPlayerHolder video = explExitQuality.instance.videos.get(1);
        assertEquals(MediaPlayerHolder.STATE_PLAYING, video.targetState);
        new MediaErrorListener(video).onError(null, 1, 0);
        assertEquals(-1, video.currentState);
        video.report(MediaPlayerHolder.EVENT_COMPLETED);
        ShadowLooper.idleMainLooper();
        explExitQuality.stopVideo(1);
        assertEquals(-1, host.container.indexOfChild(video));
    }
}
