package jalvaDex.robPeDot.constantPrin.tasks;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class JobRunner implements Runnable {
  final MainTaskQueue owner;
  final PrioritizedTask job;

  JobRunner(MainTaskQueue owner, PrioritizedTask job) {
    this.owner = owner;
    this.job = job;
  }

  @Override
  public void run() {

    // Postpone the task: queue it with priority 0 instead of running it now.
    if (owner.retryEnabled && job.isRetryable()) {
      owner.retrying = true;

      job.setPriority(0);
      AppLogger.error(
                                StringDecoder.decodeSeeded(new byte[] {}, new byte[] {}, (byte) 0x1c),
                                StringDecoder.decodeSalted(
                                (byte) 0x1c,  new byte[] {}, new byte[] {})
                                        + job.toString());
      MainTaskQueue.retryQueue.add(job);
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
      if (!job.isDone()) {
        owner.failed = true;
        throw new RuntimeException(
                                StringDecoder.decodeKeyed(new byte[] {}, (byte) 0x1c, 
                                        new byte[] {}), e.getCause());
      }
    }

    long endTime = (System.currentTimeMillis() - startTime);
    AppLogger.error(StringDecoder.decodeSeeded(new byte[] {},
                                new byte[] {}, (byte) 0x1c),
                                StringDecoder.decodeKeyed(new byte[] {}, (byte) 0x1c,
                                        new byte[] {}) + endTime
                                        + StringDecoder.decodeSalted((byte) 0x1c, new byte[] {}, new byte[] 
                                        {}) + job.toString());
    owner.onJobFinished();
  }
}
