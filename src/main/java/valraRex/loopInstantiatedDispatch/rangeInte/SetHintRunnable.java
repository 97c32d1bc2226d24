/*
 * Sets the hint on the DeviceListener registered under viewId in projectImm.instances, and does
 * nothing when no view is registered under that id.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.widget.TextView;

class SetHintRunnable implements Runnable {
    final String sb;
    final int viewId;

    SetHintRunnable(int i, String str) {
        this.viewId = i;
        this.sb = str;
    }

    @Override
    public void run() {
        TextView view = (DeviceListener) projectImm.instances.get(this.viewId);
        if (view != null) {
            view.setHint(this.sb);
        }
    }
}
