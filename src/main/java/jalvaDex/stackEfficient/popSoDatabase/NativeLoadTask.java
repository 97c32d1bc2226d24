/*
 * Wraps a single AdMediator.onPause call in a Runnable so it can run on another thread or handler.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import jalvaDex.stackEfficient.namFlushPixel.AdMediator;

class NativeLoadTask implements Runnable
{
    final GameLauncherActivity activity;

    NativeLoadTask(GameLauncherActivity launcherActivity)
    {
        activity = launcherActivity;
    }

    @Override
    public void run() {
        AdMediator.onPause();
    }
}
