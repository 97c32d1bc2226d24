/*
 * Holds six string constants, decoded once during class initialization through three StringDecoder
 * variants that share the same key byte. Callers read them as plain static fields.
 */
package jalvaDex.robPeDot.constantPrin.analytics;

import crypto.StringDecoder;

public class AnalyticsKeys {

    /**
     * Decoding runs in the static initializer, so an exception here fails initialization of the
     * whole class.
     */
    public static final String KEY_PRIMARY = StringDecoder.decodeKeyed(new byte[]{}, (byte) -13, new byte[]{});

    public static final String KEY_SECONDARY = StringDecoder.decodeSalted((byte) -13, new byte[]{}, new byte[]{});

    public static final String KEY_TERTIARY = StringDecoder.decodeSalted((byte) -13, new byte[]{}, new byte[]{});

    public static final String KEY_QUATERNARY = StringDecoder.decodeSeeded(new byte[]{},new byte[]{}, (byte) -13);

    public static final String KEY_QUINARY = StringDecoder.decodeSalted((byte) -13, new byte[]{}, new byte[]{});

    public static final String KEY_SENARY = StringDecoder.decodeKeyed(new byte[]{}, (byte) -13, new byte[]{});
}
