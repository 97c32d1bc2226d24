/*
 * Runs one PrioritizedTask for MainTaskQueue and then moves the queue on. If the owner is paused
 * and the job is retryable, the job is put back on the shared queue at priority 0 and the owner is
 * flagged, with nothing run. Otherwise the task runs between two log lines that give its start
 * time and elapsed time, and then owner.runNext is called. An exception from a job that is not
 * done sets owner.shutdown and is rethrown wrapped, so runNext is skipped. An exception from a job
 * that is done is only logged.
 */
package jalvaDex.robPeDot.constantPrin.taskqueue;

import crypto.StringDecoder;

import jalvaDex.robPeDot.constantPrin.tasks.PrioritizedTask;
import jalvaDex.stackEfficient.filetype.AppLogger;

class TaskRunner implements Runnable {
  final MainTaskQueue owner;
  final PrioritizedTask job;

  TaskRunner(MainTaskQueue owner, PrioritizedTask job) {
    this.owner = owner;
    this.job = job;
  }

  @Override
  public void run() {

    // Postpone the task: queue it with priority 0 instead of running it now.
    if (owner.paused && job.isRetryable()) {
      // Records on the owner that a postponed job is waiting.
      owner.pendingRun = true;

      job.setPriority(0);
      AppLogger.error(
                                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 0x1c),
                                StringDecoder.decodeSalted(
                                (byte) 0x1c,  new byte[] {}, new byte[] {})
                                        + job.toString());
      // Returns before runNext, so this runner starts no further job.
      MainTaskQueue.taskQueue.add(job);
      return;
    }

    long startTime = System.currentTimeMillis();
    AppLogger.error(StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 0x1c), StringDecoder
                                .decodeKeyed(new byte[] {}, (byte) 0x1c,
                                new byte[] {}) + startTime
                                + StringDecoder.decodeSalted((byte) 0x1c, new byte[] {}, 
                                        new byte[] {}) + job.toString());
    try {
      job.getTask().run();
    } catch (Exception e) {
      AppLogger.info(StringDecoder.decodeSeeded(new byte[] {},
                                new byte[] {}, (byte) 0x1c),
                                StringDecoder.decodeSalted((byte) 0x1c, new byte[] {}, new byte[] 
                                        {}) + e.getMessage());
      // A job that already counts as done lets the failure pass and the chain goes on; any other
      // failure stops the owner.
      if (!job.isDone()) {
        owner.shutdown = true;
        throw new RuntimeException(
                                StringDecoder.decodeKeyed(new byte[] {}, (byte) 0x1c, 
                                        new byte[] {}), e);
      }
    }

    // Holds the elapsed milliseconds, not a clock time: started at 5000 and finished at 5120 gives
    // 120.
    long endTime = (System.currentTimeMillis() - startTime);
    AppLogger.error(StringDecoder.decodeSeeded(new byte[] {},
                                new byte[] {}, (byte) 0x1c),
                                StringDecoder.decodeKeyed(new byte[] {}, (byte) 0x1c,
                                        new byte[] {}) + endTime
                                        + StringDecoder.decodeSalted((byte) 0x1c, new byte[] {}, new byte[] 
                                        {}) + job.toString());
    // Reached only after the task finished, or failed while its job counted as done.
    owner.runNext();
  }
}
