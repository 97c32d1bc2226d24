/*
 * Static entry point for native work. Each post method wraps its arguments in a Runnable and
 * passes it to modePrioCom.queueEvent, so the native call happens when that queue runs the task
 * rather than in the caller. The class also keeps a static list of tasks for runAll to execute.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import java.util.ArrayList;

public class incrDeviModifier {

    /**
     * Created on the first addTask call and null until then, which removeTask and runAll treat as
     * an empty list.
     */
    private static ArrayList<Runnable> pendingTasks;

    public static void postParTask(String path, int skip) {
        modePrioCom.queueEvent(new ParFiTask(path, skip));
    }

    /**
     * 添加瞬时任务
     */
    public static void addTask(Runnable task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        pendingTasks.add(task);
    }

    public static void postFunctorTask(String tag, int row) {
        modePrioCom.queueEvent(new FunctorTask(tag, row));
    }

    public static void postDerivedTask(String tag, int row, int dr, boolean isCopy, float rate, boolean equalRange) {
        modePrioCom.queueEvent(new DerivedSearchTask(tag, row, dr, isCopy, rate, equalRange));
    }

    /**
     * 移除瞬时任务
     */
    public static void removeTask(Runnable task) {
        if (pendingTasks != null) {
            pendingTasks.remove(task);
        }
    }

    public static void postBitmapTask(String url, int width, int height, float blur, boolean hasRect) {
        modePrioCom.queueEvent(new BitmapSerialTask(url, width, height, blur, hasRect));
    }

    /**
     * 运行所有瞬时任务
     */
    public static void runAll() {
        if (pendingTasks != null) {
            // The size is read once, so tasks added during this pass wait for the next call; tasks
            // stay in the list after running and run again each time.
            int len = pendingTasks.size();
            for (int i = 0; i < len; i++) {
                pendingTasks.get(i).run();
            }
        }
    }

    //以下是需要so的native层

    static native void parFi(String path, int skip);

    static native void derivedSearchReso(String tag, int row, int dr, boolean isCopy, float rate, boolean equalRange);

    static native void functorOv(String tag, int row);

    static native void bitmapSerial(String url, int width, int height, float blur, boolean hasRect);
}
