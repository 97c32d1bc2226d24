package gamesdk.game.startup;

import android.app.Activity;

import jalvaDex.stackEfficient.filetype.AppLogger;
import jalvaDex.stackEfficient.namFlushPixel.AdMediator;

/**
 * Starts the game's services once the launcher's first task has told a new player's launch
 * (first run, or within the first day) from a returning player's: the ad mediator is attached
 * to the launcher, which loads the ad modules.
 */
public final class GameStarter {

    static final String TAG = "GameStarter";

    private GameStarter() {
    }

    public static void start(Activity activity, boolean newPlayer) {
        AppLogger.info(TAG, "start, new player: " + newPlayer);
        AdMediator.attachActivity2(activity);
    }

    public static void reportError(String event, String message) {
        AppLogger.error(TAG, event + message);
    }
}
