package converters.thread;

/**
 * This class implements the ThreadConverter interface to convert a Thread object into a
 * formatted string that includes the name of the thread. The output string will have the
 * format "Thread: " followed by the name of the thread.
 */
public class ThreadNameConverter implements ThreadConverter {
    @Override
    public String convert(Thread value) {
        return "Thread: " + value.getName();
    }
}
