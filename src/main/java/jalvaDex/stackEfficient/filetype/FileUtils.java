/*
 * Gathers static file helpers for an Android app. Files and subdirectories are placed under the
 * app's external files directory through getDir, and getDirPath and createFile build on it. Byte
 * arrays, files and channels are written or copied with streams that are closed in finally blocks
 * through closeQuietly. Text reads from paths and assets all funnel into readStreamToString, which
 * closes the stream it is given. A content Uri is resolved to a File by querying a Cursor.
 */
package jalvaDex.stackEfficient.filetype;

import crypto.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import valraRex.loopInstantiatedDispatch.rangeInte.modePrioCom;

/**
 * File Utils
 */
public final class FileUtils {

	public static File createFile(final String pathname,
			final String appendname) {

		// pathname names a subdirectory of the external files directory, created if missing. The
		// File is returned even when createNewFile fails.
		final File file = new File(getDirPath(pathname), appendname);
		try {
			file.createNewFile();
		} catch (final IOException ioException) {

		}
		return file;
	}

	@SuppressLint("NewApi")
	public static File getFileFromUri(Activity activity, Uri uri) {
		Uri resUri = uri;
		File result = null;

		// Below 11 from modePrioCom.devOverrideInte() the query goes through
		// activity.managedQuery. Otherwise a CursorLoader runs loadInBackground directly on the
		// calling thread.
		if (modePrioCom.devOverrideInte() < 11) {
			final String[] projection = new String[]{};
			final Cursor cursor = activity.managedQuery(resUri, projection,
					null, null, null);
			final int columnIndex = cursor
					.getColumnIndexOrThrow(StringDecoder.decodeKeyed(new byte[] {}, (byte) -111, new byte[]{}));
			cursor.moveToFirst();
			// Takes the first row's value in the looked-up column as the file path.
			result = new File(cursor.getString(columnIndex));
		} else {
			final String[] projection = new String[]{};
			final CursorLoader loader = new CursorLoader(activity, resUri,
					projection, null, null, null);
			final Cursor cursor = loader.loadInBackground();
			final int columnIndex = cursor
					.getColumnIndexOrThrow(StringDecoder.decodeKeyed(new byte[] {}, (byte) -111, new byte[]{}));
			cursor.moveToFirst();
			result = new File(cursor.getString(columnIndex));
		}
		return result;
	}
	
	
	public static String readFileToString(String path) {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
		} catch (Exception exption) {
			// The message joins the class name and the path with StringDecoder text around the
			// path.
			throw new RuntimeException(FileUtils.class.getName()
					+ StringDecoder.decodeSalted((byte) -111, new byte[] {}, new byte[]{})
					+ path 
					+ StringDecoder.decodeKeyed(new byte[] {}, (byte) -111, new byte[]{}));
		}
		// The stream is open here, and readStreamToString reads it and then closes it.
		return readStreamToString(fis);
	}

	public static void closeQuietly(Closeable... closeables) {
		// A null or empty argument array does nothing and null entries are skipped. An IOException
		// from close is rethrown as a RuntimeException.
		if (closeables != null && closeables.length > 0) {
			for (Closeable closeable : closeables) {
				if (closeable != null) {
					try {
						closeable.close();
					} catch (IOException exception) {
						throw new RuntimeException(FileUtils.class.getClass()
								.getName(), exception);
					}
				}
			}
		}
	}

	public static String getDirPath(String value) {
		return getDir(value).getAbsolutePath();
	}
	
	
	/**
	 * Writes the bytes to dirPath/fileName unless that file already exists.
	 */
	public static void writeBytesToFile(byte[] data,final String dirPath,final String fileName ) {
		final File dir=new File(dirPath);
		// Creates dirPath and any missing parents before the file is made. Existing directories
		// are left as they are.
		dir.mkdirs();

        File file = new File(dirPath, fileName);
        InputStream inputStream = new ByteArrayInputStream(data);
        if (!file.exists()) {
            OutputStream fos = null;
            try {
                file.createNewFile();
                fos  =new FileOutputStream(file);
                // Copies in 1024-byte chunks until read returns -1. For example, 2500 bytes go out
                // as 1024, 1024 and 452.
                byte[] buffer = new byte[1024];
                int len = 0;
                while (-1 != (len = inputStream.read(buffer))) {
                    fos.write(buffer,0, len);
                }
                fos.flush();
            } catch (Exception exception) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), exception);
            } finally {
                // Runs whether copying succeeded or not. fos is still null if the file could not
                // be created or opened, and closeQuietly skips nulls.
                closeQuietly(inputStream, fos);
            }
        }
	}


	public static boolean checkExternalStorageState() {
		return  StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) -111).equals(Environment.getExternalStorageState());
	}


	public static boolean savePng( final Bitmap bitmap,String filepath) {
	    // A null bitmap returns false without touching filepath.
	    if (bitmap == null) {
	        return false;
	    }
	    BufferedOutputStream bos = null;
	    try {
	        bos = new BufferedOutputStream(new FileOutputStream(filepath), 8 * 1024);
	        // Uses an 8 KB buffer. PNG is lossless, so Bitmap.compress ignores the quality of 70.
	        return bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
	    } catch (FileNotFoundException exception) {

	    } finally {
	        closeQuietly(bos);
	    }
	    // Reached only when the output file cannot be opened.
	    return false;
	}
	/**
	 * @return 返回应用程序在外置存储器中的私有目录下的指定子目录
	 */
	public static File getDir(String name) {
		// getExternalFilesDir(null) gives the app-specific external directory. For the name logs,
		// the result is that directory plus /logs/, created by mkdirs.
		final String pathName = AppLogger.getContext().getExternalFilesDir(null).getAbsolutePath()
				+ File.separator + name + File.separator;
		final File dir = new File(pathName);
		dir.mkdirs();
		return dir;
	}
	/**
	 * 将InputStream转换成byte数组
	 *
	 * @param input
	 *            InputStream
	 * @return byte[]
	 */
	public static final byte[] toByteArray(InputStream input) {
		// Null input returns null.
		if (input == null) {
			return null;
		}

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[100];
		int n = 0;
		try {
			// Stops when read returns 0 or -1, and an IOException keeps the bytes read so far.
			// With the 100-byte buffer, a 250-byte stream is copied as 100, 100 and 50.
			while (0 < (n = input.read(buffer, 0, buffer.length))) {
				output.write(buffer, 0, n);
			}
		} catch (IOException e) {

		}
		return output.toByteArray();
	}

	public static String readStreamToString(InputStream in) {
		if (in == null) {
			return null;
		}
		BufferedReader reader = null;
		StringBuilder builder = null;
		String content = null;
		try {
			reader = new BufferedReader(new InputStreamReader(in));
			builder = new StringBuilder();
			String s = null;
			// readLine drops line terminators and nothing is appended between lines, so a text of
			// a, newline, b becomes ab.
			while ((s = reader.readLine()) != null) {
				builder.append(s);
			}
		}catch (Exception exception){

		} finally {
			// Closes the stream even when reading failed. content stays null only if builder was
			// never created.
			closeQuietly(in);
			if (builder != null) {
				content = builder.toString();
			}
		}
		return content;
	}

	/**
	 * 复制文件
	 * 
	 * @param input
	 * @param output
	 */
	public static void copyChannel(FileInputStream input,
								   FileOutputStream output) throws IOException {
		FileChannel in = input.getChannel();
		FileChannel out = output.getChannel();
		// Copies from position 0 for the source's full size into the output channel. The caller
		// owns and closes both streams.
		in.transferTo(0, in.size(), out);
	}

	/**
	 * 复制文件
	 * 
	 * @param src
	 * @param desc
	 */
	public static void copyFile(final File src, final File desc) {
		// A null or missing source, or a null destination, returns without copying.
		if (null == src || !src.exists()) {
			return;
		}
		if (null == desc) {
			return;
		}

		FileInputStream input = null;
		FileOutputStream output = null;
		try {
			if (!desc.exists()) {
				desc.createNewFile();
			}
			input = new FileInputStream(src);
			// Opening without append truncates an existing desc, so the copy replaces its
			// contents.
			output = new FileOutputStream(desc);
			FileUtils.copyChannel(input, output);
		} catch (Exception e) {
			throw new RuntimeException(FileUtils.class.getClass().getName(), e);
		} finally {
			FileUtils.closeQuietly(input, output);
		}
	}

	public static String readAssetToString(final Context context, final String name) {
		InputStream input = null;
		try {
			// Opens name as a path inside the app's assets. A failure becomes a RuntimeException
			// whose message holds the class name and the asset name.
			input = context.getResources().getAssets().open(name);
		} catch (final Exception exception) {
			throw new RuntimeException(FileUtils.class.getName()
					+ StringDecoder.decodeKeyed(new byte[] {}, (byte) -111, new byte[]{})
					+ name
					+ StringDecoder.decodeKeyed(new byte[] {}, (byte) -111, new byte[]{}));
		}
		return readStreamToString(input);
	}
}
