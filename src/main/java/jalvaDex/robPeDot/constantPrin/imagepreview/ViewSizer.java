/*
 * Sets the width or height in the layout params of the view given to setView.
 */
package jalvaDex.robPeDot.constantPrin.imagepreview;

import android.view.View;

public class ViewSizer {
    private View view;

    public void setWidth(int width) {
        if (view != null) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }

    public void setHeight(int height) {
        // Requires setView to have been called with a view; the height takes effect on the next
        // layout pass, as no requestLayout is made here.
        view.getLayoutParams().height = height;
    }

    public void setView(View view) {
        this.view = view;
    }
}
