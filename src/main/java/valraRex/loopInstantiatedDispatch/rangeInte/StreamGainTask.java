package valraRex.loopInstantiatedDispatch.rangeInte;

/** Tells the engine that the app has the audio focus again. */
class StreamGainTask implements Runnable {

    @Override
    public void run() {
        modelingConReference.foStream(1);
        modePrioCom.setRunning(true);
    }
}
