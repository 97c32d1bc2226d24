/*
 * Pause step that destroys ad modules before calling boGame.onPause.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import jalvaDex.stackEfficient.namFlushPixel.AdMediator;

class PauseTask implements Runnable {
	
	final GameLauncherActivity owner;
	
	PauseTask(GameLauncherActivity owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		AdMediator.destroyModules();
		boGame.onPause();
	}
}
