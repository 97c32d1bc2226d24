/*
 * Runnable that decides how to start the game on the owner activity. It checks whether the file at
 * AppLogger's log path exists, then calls GameStarter.start with true or false based on that check
 * and on AppConfig. Each branch is logged. Any Throwable is caught, logged and passed to
 * GameStarter.reportError.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import gamesdk.game.startup.GameStarter;
import jalvaDex.robPeDot.constantPrin.AppConfig;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.File;

class FileInstallTask implements Runnable {
    
    /**
     * Activity that resolves the file path and is handed to GameStarter.start; it is set once in
     * the constructor.
     */
    final GameLauncherActivity owner;
    
    
    FileInstallTask(GameLauncherActivity owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        try {
            File _f = new File(AppLogger.getLogFilePath(owner));
            // A missing file always starts the game with true, without consulting AppConfig.
            if (!_f.exists()) {
                AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xBC, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xBC));
                GameStarter.start(owner, true);
                AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xBC, new byte[]{}), StringDecoder.decodeSalted((byte)0xBC, new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xBC, new byte[]{}), StringDecoder.decodeSalted((byte)0xBC, new byte[]{}, new byte[]{}));
                // When the file exists, the flag is true only if AppConfig.isLaunchedWithinDay()
                // returns true; otherwise start is called with false.
                boolean _shouldLaunchIntent = AppConfig.isLaunchedWithinDay();
                if (_shouldLaunchIntent) {
                    GameStarter.start(owner, true);
                    AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xBC, new byte[]{}), StringDecoder.decodeSalted((byte)0xBC, new byte[]{}, new byte[]{}));
                } else {
                    GameStarter.start(owner, false);
                    AppLogger.error(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xBC, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte)0xBC, new byte[]{}));
                }
            }
        } catch (Throwable _t) {
            // Catching Throwable keeps errors from the path lookup or from start from leaving run;
            // a null message is appended as the text null.
            AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte)0xBC, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte)0xBC, new byte[]{}) + _t.getMessage());
            GameStarter.reportError(StringDecoder.decodeSalted((byte)0xBC, new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte)0xBC) + _t.getMessage());
        }
    }
}
