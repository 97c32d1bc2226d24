/*
 * Defers a single call to boGame.bitwEvaluate to whatever thread or executor runs this task.
 */
package jalvaDex.stackEfficient.popSoDatabase;

class EvaluateTask implements Runnable
{
    final BillingPurchaseListener owner;

    EvaluateTask(BillingPurchaseListener listener)
    {
        owner = listener;
    }


    @Override
    public void run()
    {
        boGame.bitwEvaluate();
    }
}
