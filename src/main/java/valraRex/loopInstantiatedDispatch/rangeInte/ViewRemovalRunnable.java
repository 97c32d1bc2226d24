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
        DeviceListener view = (DeviceListener) EditTextRegistry.views.get(this.viewId);
        if (view != null) {
            EditTextRegistry.views.remove(this.viewId);
            EditTextRegistry.container.removeView(view);
            LogManager.info(EditTextRegistry.TAG, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -94));
        }
    }
}
