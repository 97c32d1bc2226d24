/*
 * Runnable that pushes the owning load task's current progress into a single view target.
 */
package jalvaDex.robPeDot.constantPrin.image.core;

import jalvaDex.robPeDot.constantPrin.image.core.target.ViewTarget;

/**
 * ImageView/进度条赋值显示
 *
 */
class ViewVisibilityTask implements Runnable {

	final LoadTask loader;
	final ViewTarget target;
	
	ViewVisibilityTask(LoadTask loader,ViewTarget target){
		this.loader = loader;
		this.target = target;
	}
	
	@Override
	public void run() {
		// The progress is read when run, not when the task is built, so it shows the latest value.
		target.updateProgress(loader.progress);
	}

}
