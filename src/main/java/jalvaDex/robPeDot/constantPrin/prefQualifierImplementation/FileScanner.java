package jalvaDex.robPeDot.constantPrin.prefQualifierImplementation;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class FileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection scannerConnection;
    private File file;

    public FileScanner(Context context, File file) {
        this.file = file;
        this.scannerConnection = new MediaScannerConnection(context, this);
        this.scannerConnection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        scannerConnection.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scannerConnection.disconnect();
    }
}
