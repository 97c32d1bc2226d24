/*
 * runnable that requests a layout pass on a RefreshableView, then invalidates it to redraw.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class ViewRefreshTask implements Runnable {

    final RefreshableView view;

    ViewRefreshTask(RefreshableView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
        view.invalidate();
    }
}
