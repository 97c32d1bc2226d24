// Stand-in for androidx.core's ViewCompat: the one constant the code reads, the platform's value.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static final int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;
}
