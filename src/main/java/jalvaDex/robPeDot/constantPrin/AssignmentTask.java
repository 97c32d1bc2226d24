/*
 * Defers a call to registerProcedure.assignmentOverReco with the stored string until this Runnable
 * is executed.
 */
package jalvaDex.robPeDot.constantPrin;

class AssignmentTask implements Runnable {
    final String value;
    final ClipboardReader procedure;

    AssignmentTask(ClipboardReader reader, String v) {
        procedure = reader;
        value = v;
    }

    @Override
    public void run() {
        registerProcedure.assignmentOverReco(value);
    }
}
