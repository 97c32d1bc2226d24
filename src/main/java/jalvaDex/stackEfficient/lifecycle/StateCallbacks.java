/*
 * Four lifecycle hooks, create, stop, resume and pause, none returning a value.
 */
package jalvaDex.stackEfficient.lifecycle;

public interface StateCallbacks {
    void onCreate();
    void onStop();

    void onResume();
    void onPause();
}
