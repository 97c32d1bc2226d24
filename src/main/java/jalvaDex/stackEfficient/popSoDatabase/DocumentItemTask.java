/*
 * Carries an item string and its index so that run can log the item and hand both to
 * boGame.documentItem on whichever thread executes it.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class DocumentItemTask implements Runnable
{
    final String item;
    final int index;

    DocumentItemTask(String s, int i)
    {
        item = s;
        index = i;
    }

    @Override
    public void run()
    {
        AppLogger.debug(boGame.getTag(), StringDecoder.decodeSalted((byte)0xcc,
                new byte[]{},
                new byte[]{}) + item);

        boGame.documentItem(index, item);
    }
}
