/*
 * Receives battery broadcasts and turns each one into the fraction level divided by scale.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/** Keeps the battery level (0..1) from the battery broadcasts. */
class BatteryMonitor extends BroadcastReceiver {

    /**
     * Full charge is assumed until a broadcast with usable values arrives.
     */
    float level = 1f;

    @Override
    public void onReceive(Context context, Intent intent) {
        handleIntent(intent);
    }

    void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        int value = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras default to -1, and a zero scale would divide by zero, so such intents
        // keep the previous level; level 45 on scale 100 gives 0.45.
        if (value >= 0 && scale > 0) {
            level = value / (float) scale;
        }
    }
}
