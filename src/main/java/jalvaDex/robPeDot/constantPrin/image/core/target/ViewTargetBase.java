/*
 * Base view target that holds its view through a weak reference, so a pending load does not keep
 * the view alive. Progress reaches the subclass hook only on the main thread, and only while the
 * view still exists. Subclasses supply just the two-argument updateProgress.
 */
package jalvaDex.robPeDot.constantPrin.image.core.target;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 图片/进度条赋值
 */
public abstract class ViewTargetBase implements ViewTarget {

	protected Reference<View> viewRef;

	public ViewTargetBase(View view) {
		viewRef = new WeakReference<View>(view);
	}

	@Override
	public boolean isCleared() {
		return viewRef.get() == null;
	}

	@Override
	public int targetHashCode() {
		View view = viewRef.get();
		// After the view is collected, this falls back to the target's own identity hash, so the
		// value can change once the view is gone.
		return view == null ? super.hashCode() : view.hashCode();
	}

	@Override
	public boolean updateProgress(int progress) {
		//只支持UI线程操作 其他线程不会赋值
		if(Looper.myLooper() == Looper.getMainLooper()) {
			View view = viewRef.get();
			if (view != null) {
				updateProgress(progress, view);
				return true;
			}
		}
		// False means the value was not applied, either because the call was off the main thread
		// or because the view was already collected.
		return false;
	}

	@Override
	public View getView() {
		return viewRef.get();
	}

	@Override
	public void setVisibility(int visibility) {
		// Does nothing once the view has been collected.
		View view = viewRef.get();
		if(view != null){
			view.setVisibility(visibility);
		}
	}

	/**
	 * 子类实现
	 */
	public abstract void updateProgress(int progress, View view);
}
