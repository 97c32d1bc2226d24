/*
 * Callback contract with one method, execute, taking and returning nothing.
 */
package ads.controller;

public interface ActionCallbackB {

    void execute();
}
