package jalvaDex.stackEfficient.core.concurrent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jalvaDex.stackEfficient.filetype.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A disk cache of bitmaps: one PNG file a key in a folder of the app's cache dir.
 * When the files it has written pass maxBytes, the oldest of them are deleted.
 */
public class DiskCache {

    private final File dir;
    private final int maxBytes;
    private final Map<String, Long> written = new LinkedHashMap<>();
    private long total;

    public DiskCache(String dirName, int maxBytes, Context context) {
        this.dir = new File(context.getCacheDir(), dirName);
        this.maxBytes = maxBytes;
        dir.mkdirs();
    }

    public synchronized void put(String key, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File file = new File(dir, key);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        Long old = written.remove(key);
        total += file.length() - (old == null ? 0 : old);
        written.put(key, file.length());
        Iterator<Map.Entry<String, Long>> it = written.entrySet().iterator();
        while (total > maxBytes && it.hasNext()) {
            Map.Entry<String, Long> oldest = it.next();
            new File(dir, oldest.getKey()).delete();
            total -= oldest.getValue();
            it.remove();
        }
    }

    public byte[] getBytes(String key) {
        File file = new File(dir, key);
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            return FileUtils.toByteArray(in);
        } catch (IOException e) {
            return null;
        } finally {
            FileUtils.closeQuietly(in);
        }
    }

    public Bitmap getBitmap(String key) {
        File file = new File(dir, key);
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
