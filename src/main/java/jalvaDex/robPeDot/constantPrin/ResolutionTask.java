package jalvaDex.robPeDot.constantPrin;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ResolutionTask implements Runnable {
    final int width;
    final int height;

    ResolutionTask(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public void run() {
        AppLogger.debug(DialogManager.class.getName(),
                StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0) + width
                + StringDecoder.decodeSalted((byte) 0, new byte[]{}, new byte[]{}) + height);
        DialogManager.controlResolution(width, height);
    }
}
