/*
 * Removes the DeviceListener registered under viewId from both projectImm.instances and the
 * container, then logs. An unknown id does nothing.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.LogManager;

class ViewRemovalRunnable implements Runnable {
    final int viewId;

    ViewRemovalRunnable(int i) {
        this.viewId = i;
    }

    @Override
    public void run() {
        DeviceListener view = (DeviceListener) projectImm.instances.get(this.viewId);
        if (view != null) {
            // The registry entry is removed first, so later lookups do not return a view that is
            // being taken out.
            projectImm.instances.remove(this.viewId);
            projectImm.container.removeView(view);
            LogManager.info(projectImm.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -94));
        }
    }
}
