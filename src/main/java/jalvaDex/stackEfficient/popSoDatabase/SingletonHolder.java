/*
 * Holds a single ConfirmationDialog, created when this class is first initialized and shared
 * through instance.
 */
package jalvaDex.stackEfficient.popSoDatabase;

class SingletonHolder {
    private SingletonHolder() {}

    static final ConfirmationDialog instance = new ConfirmationDialog();
}
