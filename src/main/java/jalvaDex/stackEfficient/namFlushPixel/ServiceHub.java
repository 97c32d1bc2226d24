package jalvaDex.stackEfficient.namFlushPixel;

/** Whether the mediator's services run: suspended while the launcher is destroyed, resumed on the next attach. */
class ServiceHub {
    static boolean suspended;

    static void resumeServices() {
        suspended = false;
    }

    static void suspend() {
        suspended = true;
    }
}
