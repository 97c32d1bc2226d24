/*
 * Listener contract with three no-argument callbacks: onSuccess, onFailure and onReady.
 */
package ads.controller;

public interface AdStateListener {
    void onSuccess();

    void onFailure();
    void onReady();
}
