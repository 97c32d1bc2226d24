package jalvaDex.stackEfficient.popSoDatabase;

/**
 * Calls startSession on the held GameLauncherActivity when run, deferring it to whichever thread
 * executes the task.
 */
class RefreshTask implements Runnable
{
    final GameLauncherActivity activity;

    RefreshTask(GameLauncherActivity launcherActivity)
    {
        activity = launcherActivity;
    }

    @Override
    public void run() {
        activity.startSession();
    }
}
