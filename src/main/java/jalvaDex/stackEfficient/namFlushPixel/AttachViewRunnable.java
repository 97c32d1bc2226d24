/*
 * Runnable that adds a given view to a given container when run, if both are present and the view
 * has no parent.
 */
package jalvaDex.stackEfficient.namFlushPixel;

import android.view.View;
import android.view.ViewGroup;

class AttachViewRunnable implements  Runnable {

    final ViewGroup container;
    final View view;

    AttachViewRunnable(ViewGroup container, View view){
        this.container = container;
        this.view = view;
    }
    @Override
    public void run() {
        // ViewGroup.addView throws if the child already has a parent, so this check also makes a
        // second run of the same task do nothing.
        if (container != null && this.view != null && this.view.getParent() == null) {
            container.addView(this.view);
        }
    }
}
