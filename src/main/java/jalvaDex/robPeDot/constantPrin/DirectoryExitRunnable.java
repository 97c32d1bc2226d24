/*
 * Holds a selected path and display mode so that registerProcedure.directorySolExit can be called
 * with them later, when this runnable runs.
 */
package jalvaDex.robPeDot.constantPrin;

class DirectoryExitRunnable implements Runnable {

    final String selectedPath;
    final int displayMode;

    DirectoryExitRunnable(String selectedPath, int displayMode) {
        this.selectedPath = selectedPath;
        this.displayMode = displayMode;
    }

    @Override
    public void run() {
        registerProcedure.directorySolExit(selectedPath, displayMode);
    }
}
