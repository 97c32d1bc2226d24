package ads.sdk.mediation.controller;

/** Told when an ad has finished (closed), so that a deferred show can run. */
public interface SharedListener {
    void onFinished();
}
