/*
 * Lists the hide, reset and show actions that a dialog controller implements.
 */
package jalvaDex.robPeDot.constantPrin;

public interface DialogCallback {
    void hide();

    void reset();

    void show();
}
