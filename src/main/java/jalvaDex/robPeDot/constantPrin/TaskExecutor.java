/*
 * Abstracts running a Runnable so callers can supply their own execution strategy.
 */
package jalvaDex.robPeDot.constantPrin;

public interface TaskExecutor {
  void execute(Runnable task);
}
