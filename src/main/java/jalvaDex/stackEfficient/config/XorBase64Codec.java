package jalvaDex.stackEfficient.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** PreferenceStore's key/value encoding: the UTF-8 bytes XORed with a repeating key, then Base64. */
final class XorBase64Codec {

	private XorBase64Codec() {
	}

	static byte[] encode(String text, byte[] key) {
		return Base64.encode(xor(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
	}

	static byte[] decode(byte[] input, byte[] key) {
		return xor(Base64.decode(input, Base64.NO_WRAP), key);
	}

	private static byte[] xor(byte[] data, byte[] key) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) (data[i] ^ key[i % key.length]);
		}
		return out;
	}
}
