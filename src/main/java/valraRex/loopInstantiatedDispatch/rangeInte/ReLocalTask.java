/*
 * Runnable that looks up the DeviceListener stored under key in projectImm.instances and calls
 * reLocal with fileSize; a missing key does nothing.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class ReLocalTask implements Runnable {
    final int key;
    final int fileSize;

    ReLocalTask(int key, int fileSize) {
        this.key = key;
        this.fileSize = fileSize;
    }

    @Override
    public void run() {
        final DeviceListener item = projectImm.instances.get(key);
        if (item != null) {
            item.reLocal(fileSize);
        }
    }
}
