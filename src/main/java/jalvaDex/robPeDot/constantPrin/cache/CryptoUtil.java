/*
 * Static helpers for symmetric encryption of files, decryption of hex-encoded assets guarded by a
 * 48-char digest code, cipher-derived directory names, and reading assets or raw resources as
 * text. encryptFile writes a fresh key, a decoded string and an IV ahead of the ciphertext.
 * decryptAsset expects a key, a 48-char code checked by verifyDigest, then an IV and the
 * ciphertext. buildKeyCode and verifyDigest share one interleaving of a random key with digest
 * output, and digest renders hash bytes through toHex. Caught errors are logged and turned into
 * empty or partial results rather than thrown.
 */
package jalvaDex.robPeDot.constantPrin.cache;

import crypto.StringDecoder;

import android.content.Context;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil
{
    /**
     * Tag used by every AppLogger.info call in this class.
     */
    private static final String logTag = StringDecoder.decodeSalted((byte) 0x25, new byte[]{}, new byte[]{});

    static public void encryptFile(String filePath, String destFilePath)
    {
        CipherInputStream cis = null;
        try
        {
            FileInputStream fis = new FileInputStream(filePath);
            FileOutputStream fos = new FileOutputStream(destFilePath);
            // A new 128-bit key is generated on each call, so each output file carries its own
            // key.
            KeyGenerator key = KeyGenerator.getInstance(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
            key.init(128);
            Key kk = key.generateKey();
            byte[] keyByte = kk.getEncoded();
            // The raw key bytes are written first, so a reader must consume 16 key bytes before
            // anything else.
            fos.write(keyByte);
            SecretKeySpec b = new SecretKeySpec(keyByte, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
            byte[] ivByte = new byte[16];
            SecureRandom rand = new SecureRandom();
            rand.nextBytes(ivByte);
            IvParameterSpec iv = new IvParameterSpec(ivByte);
            // The bytes of a decoded string sit between key and IV, so a reader has to skip
            // exactly that many bytes before the IV.
            fos.write(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25).getBytes());
            fos.write(ivByte);
            Cipher c = Cipher.getInstance(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
            c.init(Cipher.ENCRYPT_MODE, b, iv);
            // CipherInputStream encrypts while it is read, and the final block appears only when
            // input ends, so the loop must run until read returns -1.
            cis = new CipherInputStream(fis, c);
            byte[] buffer = new byte[1024];
            int readCount = 0;
            while ((readCount = cis.read(buffer)) != -1)
            {
                fos.write(buffer, 0, readCount);
            }
            cis.close();
            fos.close();
        }
        catch (InvalidKeyException e)
        {
            // Each failure is only logged; whatever was already written to the destination stays
            // there and the caller gets no signal.
            AppLogger.info(logTag, e.getMessage());
        }
        catch (FileNotFoundException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (NoSuchAlgorithmException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (NoSuchPaddingException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (InvalidAlgorithmParameterException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (IOException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
    }

    /**
     * Returns a code that verifyDigest(name, code) accepts; the key part is random, so two calls
     * for the same name give different codes.
     */
    static public String buildKeyCode(String name)
    {
        //The code is 48 chars long: each of the 16 key chars sits
        //between two chars of the digest of name + key.
        Random rand = new SecureRandom();
        StringBuilder stringBuilder = new StringBuilder(16);
        // Each nextInt(99999999) gives 0 to 99999998, which is 1 to 8 digits, so together they
        // give 2 to 16 chars; for example 1234 and 56789012 give the 12-char 123456789012.
        stringBuilder.append(rand.nextInt(99999999));
        stringBuilder.append(rand.nextInt(99999999));

        int length = stringBuilder.length();
        if(length < 16)
        {
            // Appends the decoded pad 16 - length times; the loop below reads key chars 0 to 15
            // and digest chars 0 to 31, so both strings must be at least that long.
            for(int i = 0; i < (16 - length); i++)
            {
                stringBuilder.append(StringDecoder.decodeSalted((byte) 0x25, new byte[]{}, new byte[]{}));
            }
        }
        String key = stringBuilder.toString();
        String digest = digest(name + key);

        char[] keyCode = new char[48];
        for(int i = 0; i < 48; i = i + 3)
        {
            // For i = 3 and def = 1, slots 3, 4 and 5 get digest char 2, key char 1 and digest
            // char 3.
            int def  = i / 3;
            keyCode[i] = digest.charAt(def * 2);
            keyCode[i + 1] = key.charAt(def);
            keyCode[i + 2] = digest.charAt((def * 2) + 1);
        }
        return new String(keyCode);
    }

    /**
     * Returns the decrypted text of the named asset, or an empty string when its embedded code
     * does not verify or a caught error occurs.
     */
    static public String decryptAsset(Context context, String key)
    {
        String result = "";
        ByteArrayInputStream byteArrayInputStream = null;
        CipherInputStream cis = null;
        try
        {
            String encrptedKey = readAsset(context, key);
            // The asset name is part of the digested text, so an asset's code verifies only under
            // the name it was built for.
            String toDigest = StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25) + key;
            byte[] in = hexToBytes(encrptedKey);
            byteArrayInputStream = new ByteArrayInputStream(in);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] keyByte = new byte[16];
            // After hex decoding the layout is 16 key bytes, 48 code bytes, 16 IV bytes, then
            // ciphertext; the reads share one stream position, so their order must not change.
            byteArrayInputStream.read(keyByte);
            byte[] digest = new byte[48];
            byteArrayInputStream.read(digest);
            // verifyDigest reads 48 chars from this string, which relies on each byte becoming one
            // char in the platform charset.
            String digestString = new String(digest);
            if(!verifyDigest(toDigest, digestString))
            {
                return result;
            }
            SecretKeySpec b = new SecretKeySpec(keyByte, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
            byte[] ivByte = new byte[16];
            byteArrayInputStream.read(ivByte);
            IvParameterSpec iv = new IvParameterSpec(ivByte);
            Cipher c = Cipher.getInstance(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
            c.init(Cipher.DECRYPT_MODE, b, iv);
            cis = new CipherInputStream(byteArrayInputStream, c);
            byte[] buffer = new byte[1024];
            int readCount = 0;
            while ((readCount = cis.read(buffer)) != -1)
            {
                byteArrayOutputStream.write(buffer, 0, readCount);
            }
            cis.close();
            // The plaintext bytes are turned into text with the platform default charset.
            return byteArrayOutputStream.toString();
        }
        catch (InvalidKeyException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (FileNotFoundException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (NoSuchAlgorithmException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (NoSuchPaddingException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (InvalidAlgorithmParameterException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        catch (IOException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        return result;
    }

    /**
     * Builds a path of cipher-derived names, creates its directories, and returns that path with
     * one more name, derived from the whole input, appended.
     */
    static public String createDirsFromPath(String path)
    {
        AppLogger.error(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25), StringDecoder.decodeKeyed(new byte[]{}, (byte) 0x25, new byte[]{}) + path);
        StringBuilder stringBuilder = new StringBuilder();
        try
        {
            // With fewer than three parts, copyOf pads the array to three with null slots, and the
            // third part becomes the second plus the first.
            String[] files = path.split(StringDecoder.decodeKeyed(new byte[]{}, (byte) 0x25, new byte[]{}));
            if(files.length < 3)
            {
                files = java.util.Arrays.copyOf(files, 3);
                files[2] = files[1] + files[0];
            }
            // The loop count is the third part's length modulo 3, giving 0, 1 or 2 levels; for
            // example a 7-char third part gives one level, named from files[1] keyed by the digest
            // of files[0].
            for(int i = 0, j = files[2].length() % 3; i < j; i++)
            {
                stringBuilder.append(encryptWithKey(digest(files[i]), files[i+1]));
                stringBuilder.append(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
            }
            File filePath = new File(stringBuilder.toString());
            // Only the directory levels are created; the last segment appended below is not.
            filePath.mkdirs();
        } catch (Exception e) {
            AppLogger.info(logTag, e.getMessage());
        }
        // This runs even when the try block failed, so the result can consist of this segment
        // alone.
        stringBuilder.append(encryptWithKey(digest(path), path));
        return stringBuilder.toString();
    }

    /**
     * Parses two hex digits per byte; for example "0aFf" gives 0x0A and 15 * 16 + 15 = 255, stored
     * as -1. An empty string returns null, a trailing odd digit is ignored, and a non-hex digit
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(final String hexString)
    {
        if (hexString.length() < 1)
            return null;
        else
        {
            byte[] result = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; i++)
            {
                int firstIndex = i * 2;
                int secondIndex = firstIndex + 1;
                int high = Integer.parseInt(
                        hexString.substring(firstIndex, secondIndex),
                        16);
                int low = Integer.parseInt(hexString.substring(secondIndex, secondIndex + 1), 16);
                result[i] = (byte) (high * 16 + low);
            }
            return result;
        }
    }

    /**
     * Returns the resource text with line breaks removed, because readLine strips line terminators
     * and the lines are joined directly; an IOException goes to the caller.
     */
    public static String readRawResource(Context context, int resourceId)
            throws IOException
    {
        InputStream iStream = context.getResources().openRawResource(resourceId);
        InputStreamReader iStreamReader = new InputStreamReader(iStream, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
        BufferedReader bReader = new BufferedReader(iStreamReader);
        String line = "";
        String result = "";
        while ((line = bReader.readLine()) != null)
        {
            result += line;
        }
        return result;
    }

    /**
     * The first 16 digest chars become the key bytes and the rest become the IV bytes, so a
     * 32-char digest gives a 16-byte key and a 16-byte IV. The ciphertext is mapped to letters,
     * and any failure, including a digest shorter than 16 chars, returns an empty string.
     */
    private static String encryptWithKey(String digest, String path)
    {
        try
        {
            Cipher c = Cipher.getInstance(StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
            String key = digest.substring(0, 16);
            String iv = digest.substring(16);
            byte[] keyParam = key.getBytes();
            byte[] ivParam = iv.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(keyParam, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
            IvParameterSpec iv1 = new IvParameterSpec(ivParam);
            c.init(Cipher.ENCRYPT_MODE, skeySpec, iv1);
            byte[] dd = c.doFinal(path.getBytes(StringDecoder.decodeSalted((byte) 0x25, new byte[]{}, new byte[]{})));
            return toAlphanumeric(dd);
        }
        catch (Exception e)
        {
            AppLogger.info(logTag, e.getMessage());
            return "";
        }
    }

    private static String toAlphanumeric(byte[] in) {
        StringBuffer output = new StringBuffer();
        for (int idx = 0; idx < in.length; ++idx)
        {
            byte[] idx2 = new byte[]{in[idx]};
            int base = idx2[0] & 0xFF;
            // base % 58 + 'A' falls between 65 and 122. The six codes between 'Z' and 'a' are
            // folded into lower case: byte 30 gives 95, then 95 % 26 = 17, which is 'r'.
            int mapTo = (char)((base) % 58 + 'A');
            if (mapTo > 'Z' && mapTo < 'a')
            {
                mapTo = (char)((mapTo) % 26 + 'a');
            }
            output.append((char)mapTo);
        }
        String ss = output.toString();
        // A result longer than 15 chars keeps 4 + length % 12 chars, so 16 bytes give 8 chars and
        // 32 bytes give 12.
        if(ss.length() > 15)
        {
            ss = ss.substring(0, 4 + (ss.length() % 12));
        }
        return ss;
    }

    /**
     * Each byte becomes two zero-padded upper-case hex digits (0x0a gives "0A"), so the output is
     * twice the byte count.
     */
    private static String toHex(byte[] in) {
        StringBuffer output = new StringBuffer();
        for (int idx = 0; idx < in.length; ++idx) {
            byte ch = in[idx];
            int i = (int) ch & 0xFF;
            String h = Integer.toHexString(i);
            if(h.length() ==  1)
            {
                h = "0" + h;
            }
            h = h.toUpperCase();
            output.append(h);
        }

        return output.toString();
    }



    /**
     * Checks a code in buildKeyCode's format; key must be at least 48 chars or charAt throws
     * StringIndexOutOfBoundsException.
     */
    public static boolean verifyDigest(String name, String key)
    {
        //Splits the 48-char code back into digest and key chars and
        //checks that the digest of name + key matches.

        char keyCodePure[] = new char[32];
        char keyValue[] = new char[16];
        // For i = 6 and def = 2, chars 6 and 8 go to digest slots 4 and 5, and char 7 goes to key
        // slot 2.
        for(int i = 0; i < 48; i = i + 3)
        {
            int def  = i / 3;
            keyCodePure[def * 2] = key.charAt(i);
            keyCodePure[(def * 2) + 1] = key.charAt(i + 2);
            keyValue[def] = key.charAt(i + 1);
        }
        String pureDigest = new String(keyCodePure);
        // Only the 16 extracted key chars are rehashed together with name; any chars past index 47
        // are ignored.
        String digestFromName = digest(name + new String(keyValue));
        return digestFromName.equals(pureDigest);
    }

    /**
     * Opens the asset by file name, decodes it with a decoded charset name, and joins its lines
     * without terminators.
     */
    public static String readAsset(Context context, String fileName)
            throws IOException {
        InputStream iStream = context.getResources().getAssets()
                .open(fileName);
        InputStreamReader iStreamReader = new InputStreamReader(iStream, StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 0x25));
        BufferedReader bReader = new BufferedReader(iStreamReader);
        String line = "";
        String result = "";
        while ((line = bReader.readLine()) != null) {
            result += line;
        }
        return result;
    }

    /**
     * Hashes the platform-charset bytes of data with a decoded algorithm name and returns
     * upper-case hex; if the algorithm is unavailable it logs and returns the decoded initial
     * value.
     */
    public static String digest(String data)
    {
        String result = StringDecoder.decodeSalted((byte) 0x25, new byte[]{}, new byte[]{});
        try
        {
            String algorithm = StringDecoder.decodeSalted((byte) 0x25, new byte[]{}, new byte[]{});
            MessageDigest m = MessageDigest.getInstance(algorithm);
            m.update(data.getBytes());
            byte[] digest = m.digest();
            result = toHex(digest);
        }
        catch (NoSuchAlgorithmException e)
        {
            AppLogger.info(logTag, e.getMessage());
        }
        return result;
    }
}
