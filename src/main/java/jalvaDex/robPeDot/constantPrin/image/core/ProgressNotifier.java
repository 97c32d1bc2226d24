/*
 * Runnable that delivers one chunk-progress update. It first passes position, total and progress
 * to the request's progress listener, if one is set. It then sets the progress on the task's view
 * target, unless that target is null, released or reused.
 */
package jalvaDex.robPeDot.constantPrin.image.core;

import jalvaDex.robPeDot.constantPrin.image.core.target.ViewTarget;

class ProgressNotifier implements Runnable {


	/**
	 * The values are fixed at construction, so each posted instance reports the update that
	 * existed when it was created.
	 */
	final long position;

	final long total;

	final int progress;

	final LoadTask loader;

	ProgressNotifier(LoadTask loadTask,long position, long total, int progress) {
		this.loader = loadTask;
		this.position = position;
		this.total = total;
		this.progress = progress;
	}


	@Override
	public void run() {

		//回调显示
		if(loader.request.getProgressListener() != null){
			loader.request.getProgressListener().onChunkProgress(position,total,progress);
		}

		ViewTarget target = loader.target;
		// The listener has already been called at this point, so it still gets updates when the
		// view is skipped.
		if (target == null || loader.isTargetReleased(target) || loader.isTargetReused(target))return;

		//进度条显示
		target.updateProgress(progress);
	}
}
