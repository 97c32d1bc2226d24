/*
 * Runnable that sets up the host's views and then, in this order, creates the dialog owner for
 * pixeMod.instance, runs both gameBi registrations, logs, and stores the application reference.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class InitRunnable implements Runnable {
    final pixeMod host;

    InitRunnable(pixeMod host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.initViews();

        pixeMod.instance.dialogOwner = new DialogOwner(pixeMod.instance);

        modePrioCom.gameBi(pixeMod.instance);
        poOperatingInheritance.gameBi(pixeMod.instance);

        AppLogger.info(StringDecoder.decodeKeyed(new byte[]{}, (byte) 110, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 110));
        host.application = pixeMod.seApplication();

        // exitQuality and projectManager are built only while still null, so running this again
        // keeps the existing objects.
        if (host.exitQuality == null) {
            host.exitQuality = new explExitQuality(pixeMod.instance, host.container);
        }
        if (host.projectManager == null) {
            host.projectManager = new projectImm(host.container);
        }
    }
}
