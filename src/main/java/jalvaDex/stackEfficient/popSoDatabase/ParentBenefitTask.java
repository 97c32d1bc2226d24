/*
 * Runnable that holds a text and a type, logs the text at debug level, and then passes both to
 * boGame.parentBenefit when it runs.
 */
package jalvaDex.stackEfficient.popSoDatabase;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ParentBenefitTask implements Runnable {
        final String txt; final int type;
        ParentBenefitTask(String t, int ty){ this.txt=t; this.type=ty; }
        @Override public void run(){ AppLogger.debug(boGame.getTag(), StringDecoder.decodeKeyed(new byte[]{}, (byte) 203, new byte[]{}) + txt); boGame.parentBenefit(type, txt); }
    }
