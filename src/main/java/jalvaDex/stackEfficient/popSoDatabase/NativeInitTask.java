/*
 * Wraps a single AdMediator.onStop call in a Runnable so it can run on another thread or handler.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import jalvaDex.stackEfficient.namFlushPixel.AdMediator;

class NativeInitTask implements Runnable
{
    final GameLauncherActivity activity;

    NativeInitTask(GameLauncherActivity launcherActivity)
    {
        activity = launcherActivity;
    }

    @Override
    public void run() {
        AdMediator.onStop();
    }
}
