package valraRex.loopInstantiatedDispatch.rangeInte;

/** Hands bytes to the engine on the engine thread. */
class ByteTask implements Runnable {

    final byte[] bytes;

    ByteTask(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void run() {
        modePrioCom.partialCopy(bytes);
    }
}
