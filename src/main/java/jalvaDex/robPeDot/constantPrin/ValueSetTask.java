/*
 * When run, stores the given int in the static DialogManager.dialogResult.
 */
package jalvaDex.robPeDot.constantPrin;

class ValueSetTask implements Runnable {
    final int value;

    ValueSetTask(int v) {
        value = v;
    }

    @Override
    public void run() {
        DialogManager.dialogResult = value;
    }
}
