/*
 * Small file helpers that read a whole file into a String using a decoded charset name and create
 * a directory path.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import crypto.StringDecoder;

import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.File;
import java.io.FileInputStream;

public  class FileUtils {

	
	private static String TAG = StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte)2);
	
	/**
	 * Returns null when the file is missing or when opening, reading or decoding throws; the error
	 * message is logged.
	 */
	public static String readFile(String filename){
		File file = new File(filename);
		
		if(!file.exists()){
			return null;
		}
		String result = null;
		try {
			FileInputStream fis = new FileInputStream(file);
			
			int size = fis.available();           

		    byte[] buffer = new byte[size];           
		    fis.read(buffer);                   
		    fis.close();
			result = new String(buffer, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte)2, new byte[]{}));
		} catch (Exception e) {
			AppLogger.info(TAG, e.getMessage());
		}		
		
		
		return result;
	}
	
	/**
	 * mkdirs also creates missing parents; nothing happens if path already exists, even as a
	 * regular file.
	 */
	public static void ensureDirectory(String path){
		File file = new File(path);
		if(!file.exists()){
			file.mkdirs();
		}
	}
}
