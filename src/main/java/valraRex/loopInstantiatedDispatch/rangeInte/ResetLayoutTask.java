/*
 * Runnable that first zeroes the edit text's fullHeight, then relays out the owner's page through
 * projectImm.relayout.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class ResetLayoutTask implements Runnable {
    final EditTextFocusListener holder;

    ResetLayoutTask(EditTextFocusListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.editText.fullHeight = 0;
        projectImm.relayout(holder.owner.pageId);
    }
}
