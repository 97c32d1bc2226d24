package jalvaDex.robPeDot.constantPrin;

import jalvaDex.stackEfficient.filetype.AppLogger;

/**
 * Runs a command that the engine names, on the UI thread. The names of the commands it knows are hidden
 * (registerProcedure.libraryPaInfrastructure checks them), so no command maps to an action here: it logs it.
 */
class ActionRunnable implements Runnable {

    final String command;

    ActionRunnable(String command) {
        this.command = command;
    }

    @Override
    public void run() {
        AppLogger.info(ActionRunnable.class.getSimpleName(), "command: " + command);
    }
}
