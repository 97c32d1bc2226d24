/*
 * Runs later to pass an integer value to the DeviceListener registered under a key in
 * projectImm.instances.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class DeviceNotifyTask implements Runnable {
    final int value;
    final int key;

    DeviceNotifyTask(int key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        DeviceListener instance = (DeviceListener) projectImm.instances.get(key);
        // If nothing is registered for the key, the value is dropped without an error.
        if (instance != null) {
            instance.integerDeviceRa(value);
        }
    }
}
