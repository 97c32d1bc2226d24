/*
 * View target that shows progress values on a ProgressBar.
 */
package jalvaDex.robPeDot.constantPrin.image.core.target;

import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarTarget extends ViewTargetBase {
	
	public ProgressBarTarget(ProgressBar view) {
		super(view);
	}

	@Override
	public void updateProgress(int progress, View view) {
		// The cast holds because the only constructor takes a ProgressBar.
		ProgressBar pb_view = (ProgressBar) view;
		pb_view.setProgress(progress);
		pb_view.invalidate();
	}
}
