/*
 * Callback contract with two signals: the ad became ready, or it failed.
 */
package ads.controller;

public interface AdStateCallback {
    void onReady();

    void onFailed();
}
