package jalvaDex.stackEfficient.popSoDatabase;

import jalvaDex.stackEfficient.namFlushPixel.impLoadNa;

class PauseTask implements Runnable {
	
	final GameLauncherActivity owner;
	
	PauseTask(GameLauncherActivity owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		impLoadNa.destroyModules();
		boGame.onPause();
	}
}
