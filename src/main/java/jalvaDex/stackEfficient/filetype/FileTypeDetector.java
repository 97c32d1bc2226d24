/*
 * Identifies a file's type from its leading bytes by turning up to five of them into lowercase hex
 * and matching that text against a table of hex prefixes filled when the class loads.
 * detectFileType reads the first five bytes of a File, converts them with toHex and returns the
 * type name stored under the first table key that is a prefix of the header, or that the header is
 * a prefix of. isKnownSignature and isAlternateSignature take bytes the caller already holds, cut
 * them to five and compare the hex against two fixed strings each, without consulting the table.
 * The only state is the static signatures map and the log tag, both set during class
 * initialisation and only read afterwards.
 */
package jalvaDex.stackEfficient.filetype;

import crypto.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FileTypeDetector {
	
	/**
	 * Tag passed with every AppLogger call in this class, so all of its messages share one label.
	 */
	private static final String logTag = StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {});
	/**
	 * Keys are hex header strings and values are type names. The map is private and is written
	 * only by registerSignatures, so after class initialisation it is effectively read-only.
	 */
	private static final Map<String, String> signatures = new HashMap<>();

	static {
		// Runs once when the class is initialised, before any static method can be called, so
		// detectFileType never sees an empty or half-filled table.
		registerSignatures();
	}

	/**
	 * Tests a caller-supplied header against two fixed hex strings; it does not use the signatures
	 * map. A null array throws NullPointerException at the length check.
	 */
	public static boolean isKnownSignature(byte[] arr) {
		
		// Only the first five bytes take part, so the compared text is at most ten hex digits;
		// shorter arrays are compared as they are, without padding.
		if (arr.length > 5)
			arr = Arrays.copyOf(arr, 5);
		// An empty array gives null here, and equalsIgnoreCase(null) is false, so an empty header
		// makes the method return false.
		final String suspectedSignature = toHex(arr);
		AppLogger.error(logTag, StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15) + suspectedSignature);
		// Case-insensitive comparison, so upper- or lowercase hex in the fixed strings matches
		// toHex's lowercase output.
		return StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {})
				.equalsIgnoreCase(suspectedSignature)
			|| StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {})
				.equalsIgnoreCase(suspectedSignature);
		
	}

	/**
	 * Returns the registered type name for the file's header, or null when nothing matches or the
	 * file cannot be opened or read. I/O errors are logged at info level and never thrown to the
	 * caller.
	 */
	public static String detectFileType(File f) {
		FileInputStream fin = null;
		String detectedFileType = null;
		try {
			fin = new FileInputStream(f);
			// The buffer is always five bytes long, so the header handed to toHex is always ten
			// hex characters.
			byte[] byteread = new byte[5];
			fin.read(byteread, 0, 5);
			String header = toHex(byteread);
			// HashMap iteration order is not defined, so when more than one key matches, which
			// type wins is not fixed by this loop.
			for (String sig : signatures.keySet()) {
				// Matches in both directions after lowercasing. With header 1a2b3c4d5e, the key
				// 1A2B matches because the header starts with 1a2b, and the key 1a2b3c4d5e6f
				// matches because it starts with the full header.
				if (sig.toLowerCase().startsWith(header.toLowerCase()) || header.toLowerCase().startsWith(sig.toLowerCase())) {
					detectedFileType = signatures.get(sig);
					// Stops at the first match, so later keys that also match are never
					// considered.
					break;
				}
			}
			// Goes to standard output rather than AppLogger and prints the header and the result;
			// string concatenation turns a null result into the text null.
			System.out.println(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {28, -114, 103, -27, 57, -59, -18, 99, -77, -64},
					new byte[] {}) + header +
					StringDecoder.decodeDataFirst(new byte[] {-31, 65, 66, 39, -128, 114, -33, -91, -100,
				119, -38, -120, -69, 22, 113, -41, -87, 66}, (byte) 15, new byte[] {}) + detectedFileType);
			fin.close();
		} catch (FileNotFoundException fnfe) {
			// A missing file leaves detectedFileType null, so callers see the same result as for
			// an unknown header.
			AppLogger.info(logTag, fnfe.getMessage());
		} catch (IOException ioe) {
			AppLogger.info(logTag, ioe.getMessage());
		} finally {
			// Runs whether or not an exception was thrown, so the stream is released on every path
			// that opened it; fin stays null only when the constructor failed.
			try {
				if (fin != null)
					fin.close();
			} catch (IOException ioe) {
				AppLogger.info(logTag, ioe.getMessage());
			}
		}
		return detectedFileType;
	}

	/**
	 * Same truncate, hex and compare steps as isKnownSignature, but checked against a different
	 * pair of fixed strings, so a given header can pass one method and fail the other.
	 */
	public static boolean isAlternateSignature(byte[] arr) {
		
		// Keeps at most five bytes, so only the leading ten hex digits can take part in the
		// comparison.
		if (arr.length > 5)
			arr = Arrays.copyOf(arr, 5);
		final String suspectedSignature = toHex(arr);
		AppLogger.error(logTag, StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}) + suspectedSignature);
		return StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {})
				.equalsIgnoreCase(suspectedSignature)
			|| StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15)
				.equalsIgnoreCase(suspectedSignature);
		
	}

	/**
	 * Builds two lowercase hex digits per byte. The & 0xFF makes negative bytes unsigned: for {10,
	 * -1}, 10 gives a, padded to 0a, and -1 becomes 255, giving ff, so the result is 0aff.
	 */
	private static String toHex(byte[] arr) {
		StringBuilder s = new StringBuilder();
		// Null or empty input returns null rather than an empty string, and callers rely on that
		// in their comparisons.
		if (arr != null && arr.length > 0) {
			for (int i = 0; i < arr.length; ++i) {
				String byteInHex = Integer.toHexString(arr[i] & 0xFF);
				// Integer.toHexString drops leading zeros, so values below 16 need the extra 0 to
				// keep every byte at exactly two characters and the positions of later bytes
				// correct.
				if (byteInHex.length() < 2)
					s.append(0);
				s.append(byteInHex);
			}
		}
		else
			return null;
		return s.toString();
	}
	
	// Hex header prefixes mapped to file type names; filled once when the class loads.
	private static void registerSignatures() {
		
		// Keys are lowercased before the prefix test in detectFileType, so their case here does
		// not affect matching. A key equal to an earlier one replaces that earlier entry's type
		// name, as HashMap.put does.
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));

		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeKeyFirst((byte) 15, new byte[] {}, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}));
		
		// Adding an entry in this method is the only way to make detectFileType recognise a new
		// header; isKnownSignature and isAlternateSignature never read this map.
		signatures.put(StringDecoder.decodeDataFirst(new byte[] {}, (byte) 15, new byte[] {}),
				StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 15));
	
}
}
