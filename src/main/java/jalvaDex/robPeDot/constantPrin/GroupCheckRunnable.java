/*
 * Holds a path and file name for a later registerProcedure.groupCheckTemplate call, made whenever
 * this Runnable runs.
 */
package jalvaDex.robPeDot.constantPrin;

class GroupCheckRunnable implements Runnable {

    final String path;
    final String filename;

    GroupCheckRunnable(String path, String filename) {
        this.path = path;
        this.filename = filename;
    }

    @Override
    public void run() {
        registerProcedure.groupCheckTemplate(path, filename);
    }
}
