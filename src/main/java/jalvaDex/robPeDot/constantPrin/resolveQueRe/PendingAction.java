/*
 * Declares an action with no arguments and no result that callers run later through execute.
 */
package jalvaDex.robPeDot.constantPrin.resolveQueRe;

public interface PendingAction {
    void execute();
}
