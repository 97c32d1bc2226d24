/*
 * runnable that looks up a DeviceListener by index in projectImm.instances and, when the entry is
 * non-null, passes it the stored value via instanceInSign.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class IndexedRunnable implements Runnable {

    final int index;
    final int value;

    IndexedRunnable(int index, int value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public void run() {

        final DeviceListener signedInstance = (DeviceListener) projectImm.instances.get(index);
        if(null != signedInstance) {
            signedInstance.instanceInSign(value);
        }
    }
}
