package jalvaDex.stackEfficient.popSoDatabase;

import jalvaDex.stackEfficient.namFlushPixel.impLoadNa;

class NativeLoadTask implements Runnable
{
    final GameLauncherActivity activity;

    NativeLoadTask(GameLauncherActivity launcherActivity)
    {
        activity = launcherActivity;
    }

    @Override
    public void run() {
        impLoadNa.onPause();
    }
}
