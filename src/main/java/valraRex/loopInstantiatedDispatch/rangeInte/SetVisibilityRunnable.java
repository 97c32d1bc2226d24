/*
 * Shows or hides the DeviceListener registered under viewId. False uses GONE (8), so the hidden
 * view also gives up its layout space.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class SetVisibilityRunnable implements Runnable {
    final int viewId;
    final boolean visible;

    SetVisibilityRunnable(int i, boolean z) {
        this.viewId = i;
        this.visible = z;
    }

    @Override
    public void run() {
        DeviceListener view = (DeviceListener) projectImm.instances.get(this.viewId);
        if (view != null) {
            view.setVisibility(this.visible ? 0 : 8);
        }
    }
}
