/*
 * Captures a name, value and index so that registerProcedure.arrayGuard can be called with them
 * later, on whichever thread runs the task.
 */
package jalvaDex.robPeDot.constantPrin;

class ProcedureTask implements Runnable {

    final String name;

    final String value;

    final int index;

    ProcedureTask(String name, String value, int index) {
        this.name = name;
        this.value = value;
        this.index = index;
    }

    @Override
    public void run() {
        registerProcedure.arrayGuard(name, value, index);
    }
}
