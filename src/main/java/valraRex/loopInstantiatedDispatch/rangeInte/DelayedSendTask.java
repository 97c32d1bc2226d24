/*
 * Defers a text-change notice: when run, it sends the message with the owner's pageId and the edit
 * text's fullHeight to projectImm.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

class DelayedSendTask implements Runnable {
    final String          message;
    final EditTextFocusListener owner;

    DelayedSendTask(EditTextFocusListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // fullHeight is read at run time, so the notice carries the height as it is then.
        int fullHeight = owner.editText.fullHeight;
        projectImm.notifyTextChanged(owner.owner.pageId, message, fullHeight);
    }
}
