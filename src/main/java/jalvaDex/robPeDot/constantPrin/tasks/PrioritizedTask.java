/*
 * Wraps a Runnable with a priority and daemon, done and retryable flags, and stamps each instance
 * with an increasing sequence number taken from a static counter in the constructor. compareTo
 * uses the daemon flag, the priority and that sequence so that sorted collections or priority
 * queues hand out tasks in a fixed order. The flags stay mutable through setters. Changing daemon
 * or priority while a task sits inside a sorted structure does not re-sort it.
 */
package jalvaDex.robPeDot.constantPrin.tasks;

import crypto.StringDecoder;

public class PrioritizedTask implements Comparable<PrioritizedTask> {
  /**
   * Shared by every instance. It is pre-incremented in the constructor, so the first task created
   * gets sequence 1.
   */
  private static int sequenceCounter;
  private int priority;
  private Runnable task;
  private int sequence;
  private boolean daemon;
  private boolean done;
  private boolean retryable;

  public PrioritizedTask(Runnable task, int priority, boolean daemon, boolean retryable,
                            boolean done) {
    this.task = task;
    this.priority = priority;
    this.daemon = daemon;
    this.retryable = retryable;
    this.done = done;
    // The sequence is the tie-breaker in compareTo, so earlier-constructed tasks win ties.
    this.sequence = ++sequenceCounter;
  }

  public Runnable getTask() {
    return task;
  }

  public boolean isDone() {
    return done;
  }

  public int getPriority() {
    return priority;
  }

  // Daemon tasks sort first, by priority then creation order; the rest by creation order.
  @Override
  public int compareTo(PrioritizedTask otherTask) {

    if (this.isDaemon() && otherTask.isDaemon()) {

      int thisPriority = this.getPriority();
      int otherPriority = otherTask.getPriority();
      // A lower priority number sorts first. For example, daemon tasks with priority 2 at sequence
      // 5 and priority 2 at sequence 3 tie on priority, and the one at sequence 3 comes first.
      if (thisPriority < otherPriority) {
        return -1;
      } else if (thisPriority > otherPriority) {
        return 1;
      } else {
        int thisSequence = this.getSequence();
        int otherSequence = otherTask.getSequence();
        if (thisSequence < otherSequence) {
          return -1;
        } else if (thisSequence > otherSequence) {
          return 1;
        } else {
          return 0;
        }
      }

    } else if (this.isDaemon() && !otherTask.isDaemon()) {
      // A daemon task precedes any non-daemon task, whatever either task's priority.
      return -1;
    } else if (!this.isDaemon() && otherTask.isDaemon()) {
      return 1;

    } else {

      // Priority is not consulted between non-daemon tasks. Tasks with priority 9 at sequence 1
      // and priority 1 at sequence 2 keep the sequence-1 task first.
      int thisSequence = this.getSequence();
      int otherSequence = otherTask.getSequence();
      if (thisSequence < otherSequence) {
        return -1;
      } else if (thisSequence > otherSequence) {
        return 1;
      } else {
        return 0;
      }
    }
  }

  public void setDone(boolean d) {
    done = d;
  }

  /**
   * Changing this flag moves the task between the priority-ordered group and the creation-ordered
   * group in compareTo.
   */
  public void setDaemon(boolean d) {
    daemon = d;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public int getSequence() {
    return sequence;
  }

  public boolean isDaemon() {
    return daemon;
  }

  public void setRetryable(boolean retryable) {
    this.retryable = retryable;
  }

  public boolean isRetryable() {
    return retryable;
  }

  @Override
  public String toString() {
    // Builds the text from decoded labels followed by sequence, priority, daemon, done and task,
    // then a closing brace. retryable is not included.
    return StringDecoder.decodeKeyed(new byte[] {}, (byte) 0x1e,
                                new byte[] {}) + sequence
                                + StringDecoder.decodeKeyed(new byte[] {},
                                        (byte) 0x1e,  new byte[] {}) + priority
                                + StringDecoder.decodeKeyed(new byte[] {}, (byte) 0x1e, 
                                        new byte[] {}) + daemon
                                + StringDecoder.decodeSeeded(new byte[] {}, new byte[] 
                                        {}, (byte) 0x1e) + done
                                + StringDecoder.decodeKeyed(new byte[] {}, (byte) 0x1e, 
                                        new byte[] {}) + task + "}";
  }
}
