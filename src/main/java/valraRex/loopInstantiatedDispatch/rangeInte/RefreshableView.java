package valraRex.loopInstantiatedDispatch.rangeInte;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RefreshableView extends FrameLayout {
	
	private boolean needsRelayout = false;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshableView(Context context) {
		super(context);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		//this will redraw one frame after the next layout change, removing artifacts
		if(needsRelayout){
			Handler h = new Handler();
			h.postDelayed(new ViewRefreshTask(this), 41);
		}
	}
	
	/**
	 * Issues refresh on next onLayout call
	 * @param val should re-request refresh
	 */
	public void setNeedsRelayout(boolean val){
		needsRelayout=val;
	}
}
