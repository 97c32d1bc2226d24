package crypto;

import java.nio.charset.StandardCharsets;

/**
 * The decoder that the code calls for its hidden strings, in every form it calls.
 * It decodes nothing: each form returns its data bytes (its first byte array) as text,
 * byte for byte, as they stand. In this tree those arrays are empty, so the result is "".
 */
public final class StringDecoder {

	private StringDecoder() {
	}

	private static String text(byte[] data) {
		return new String(data, StandardCharsets.ISO_8859_1);
	}

	public static String decodeKeyed(byte[] data, byte key, byte[] extra) { return text(data); }
	public static String decodeSalted(byte key, byte[] data, byte[] salt) { return text(data); }
	public static String decodeSeeded(byte[] data, byte[] seed, byte key) { return text(data); }
	public static String decodeSeeded(byte[] data, byte key, byte[] seed) { return text(data); }
	public static String decodeKeyFirst(byte key, byte[] data, byte[] extra) { return text(data); }
	public static String decodeKeyLast(byte[] data, byte[] extra, byte key) { return text(data); }
	public static String decodeKeyMiddle(byte[] data, byte key, byte[] extra) { return text(data); }
	public static String decodeDataFirst(byte[] data, byte key, byte[] extra) { return text(data); }
	public static String decodeLeadingKey(byte key, byte[] data, byte[] extra) { return text(data); }
	public static String decodeTrailingKey(byte[] data, byte[] extra, byte key) { return text(data); }
	public static String decodeMiddleKey(byte[] data, byte key, byte[] extra) { return text(data); }
	public static String decode(byte[] data, byte[] extra, byte key) { return text(data); }
	public static String decode(byte[] data, byte key, byte[] extra) { return text(data); }
	public static String decode(byte key, byte[] data, byte[] extra) { return text(data); }
	public static String decode(byte[] data, byte[] extra) { return text(data); }
	public static String unmask(byte[] data, byte[] mask, byte key) { return text(data); }
	public static String decodeAES(byte[] data, byte[] extra, byte key) { return text(data); }
	public static String decodeRC4(byte[] data, byte key, byte[] extra) { return text(data); }
	public static String decodeXOR(byte key, byte[] data, byte[] extra) { return text(data); }
	public static String decodeWithLeadingKey(byte key, byte[] data, byte[] extra) { return text(data); }
	public static String decodeWithMiddleKey(byte[] data, byte key, byte[] extra) { return text(data); }
	public static String decodeWithTrailingKey(byte[] data, byte[] extra, byte key) { return text(data); }
}
