/*
 * Holds the arguments of one input-bar request so another thread can replay them later as a single
 * showInput call on the shared InputBar instance.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class DeferredCall implements Runnable {
    final boolean         enabled;
    final String          label;
    final String          text;
    final int             count;
    final boolean         visible;
    final String          name;

    DeferredCall(String name, int count, boolean visible, boolean enabled, String labels, String text) {
        this.name = name;
        this.count = count;
        this.visible = visible;
        this.enabled = enabled;
        // The labels argument is stored as label and passed on unchanged.
        this.label = labels;
        this.text = text;
    }

    @Override
    public void run() {
        // The static instance is read when run executes, so the InputBar current at that moment
        // receives the call.
        InputBar.instance.showInput(name, count, visible, enabled, label, text);
    }
}
