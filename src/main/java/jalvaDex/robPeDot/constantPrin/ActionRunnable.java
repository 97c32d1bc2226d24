package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

/**
 * Runs a command that the engine names, on the UI thread: the first name that
 * registerProcedure.libraryPaInfrastructure checks shows the app-info/exit dialog; others are logged.
 */
class ActionRunnable implements Runnable {

    final String command;

    ActionRunnable(String command) {
        this.command = command;
    }

    @Override
    public void run() {
        if (StringDecoder.decodeKeyed(new byte[]{}, (byte) -56, new byte[]{}).equals(command))
            new AppInfoDialog().run();
        else
            AppLogger.info(ActionRunnable.class.getSimpleName(), "command: " + command);
    }
}
