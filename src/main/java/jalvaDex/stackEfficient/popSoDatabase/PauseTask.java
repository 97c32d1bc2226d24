package jalvaDex.stackEfficient.popSoDatabase;

import jalvaDex.stackEfficient.namFlushPixel.ModuleLoader;

class PauseTask implements Runnable {
	
	final GameLauncherActivity owner;
	
	PauseTask(GameLauncherActivity owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		ModuleLoader.destroyModules();
		BillingController.onPause();
	}
}
