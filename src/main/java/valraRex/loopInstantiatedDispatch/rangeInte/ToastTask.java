package valraRex.loopInstantiatedDispatch.rangeInte;

import android.widget.Toast;

/** Shows the engine's toast on the UI thread. */
class ToastTask implements Runnable {

    final String message;

    ToastTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(modePrioCom.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
