package valraRex.loopInstantiatedDispatch.rangeInte;

import jalvaDex.robPeDot.constantPrin.AsyncTaskListener;

/** The platform's listener on the activity holder. */
class ActivityListener implements AsyncTaskListener {
}
