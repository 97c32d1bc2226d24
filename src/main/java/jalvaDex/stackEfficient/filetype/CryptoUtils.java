/*
 * Encrypts and decrypts strings with a caller-supplied Key and transformation, and hashes strings,
 * returning binary results as hex text. createKey builds that Key from raw bytes through
 * DESKeySpec and a SecretKeyFactory. encrypt hex-encodes its ciphertext with StringUtils.toHex and
 * decrypt parses that same form with StringUtils.hexToBytes, so decrypt accepts encrypt's output
 * given the same key and transformation.
 */
package jalvaDex.stackEfficient.filetype;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密相关的工具类
 */
public final class CryptoUtils {

	/**
	 * 加密数据
	 * 
	 * @param transformation
	 * 加密算法/工作模式/填充方式
	 */
	@SuppressLint("TrulyRandom")
	public static String encrypt(String data, Key encryptKey, String transformation)
			throws Exception {

		// Cipher负责完成加密或解密工作
		final Cipher cipher = Cipher.getInstance(transformation);

		// 3.根据传入的密钥初始化Cipher对象，加密
		cipher.init(Cipher.ENCRYPT_MODE, encryptKey);

		// 4.加密，返回密文
		final byte[] cipherText = cipher.doFinal(data.getBytes());

		return StringUtils.toHex(cipherText);
	}

	/**
	 * 根据指定的密钥字节来生成一个Key对象
	 * 
	 * @throws Exception
	 */
	public static Key createKey(byte[] key) throws Exception {

		// 1.根据密钥字节实例化一个DESKeySpec对象
		final DESKeySpec desKeySpec = new DESKeySpec(key);

		// 2.创建一个密钥工厂，将DESKeySpec对象转换成一个SecretKey对象
		final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decodeSalted((byte) -66, new byte[] {}, new byte[]{}));
		// The DESKeySpec built above uses the first 8 key bytes and throws InvalidKeyException for
		// shorter arrays, before the factory converts it here.
		final Key secretKey = keyFactory.generateSecret(desKeySpec);		
		return secretKey;
	}

	/**
	 * 解密数据
	 * 
	 * @throws Exception
	 */
	public static String decrypt(String data, Key decryptKey,
								 String transformation) throws Exception {

		// Cipher负责完成加密或解密工作
		final Cipher cipher = Cipher.getInstance(transformation);

		// 3.根据传入的密钥初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, decryptKey);

		// 4.解密，返回解密完成的数据
		byte[] plainText = cipher.doFinal(StringUtils.hexToBytes(data));

		// Like data.getBytes() in encrypt, this uses the default charset, so text round-trips only
		// when both sides share that default.
		return new String(plainText);

	}

	/**
	 * 计算字符串的摘要，空字符串返回空串
	 */
	public static String hashString(String string) {
		try {
			// Null or empty input skips digesting and ends at the empty-string return.
			if (!TextUtils.isEmpty(string)) {
				MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeSalted((byte) -66, new byte[] {}, new byte[]{}));
				byte[] bytes = messageDigest.digest(string.getBytes());
				return StringUtils.toHex(bytes);
			}
		} catch (NoSuchAlgorithmException noSuchAlgorithmException) {
			// Rethrows as unchecked so hashString declares no checked exception.
			throw new RuntimeException(StringDecoder.decodeKeyed(new byte[] {}, (byte) -66, new byte[]{}), noSuchAlgorithmException);
		}
		return "";
	}

}
