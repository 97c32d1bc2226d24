package jalvaDex.robPeDot.constantPrin;

import jalvaDex.stackEfficient.filetype.AppLogger;

/** Performs a command that the engine names: "exit" asks to leave through the app-info dialog. */
class ActionRunnable implements Runnable {

    static final String EXIT = "exit";

    final String command;

    ActionRunnable(String command) {
        this.command = command;
    }

    @Override
    public void run() {
        if (EXIT.equals(command)) {
            new AppInfoDialog().run();
        } else {
            AppLogger.info(ActionRunnable.class.getSimpleName(), "unknown command: " + command);
        }
    }
}
