/*
 * Static helpers that turn finished activity results into image file paths and that downscale
 * image files. handleActivityResult routes each result by its request code and passes the path to
 * the native operationCloneList or to onImageReady. Paths come from resolveImagePath and
 * getDataColumn, which query the content resolver of the activity returned by
 * registerProcedure.getActivity. compressImageFile and decodeSampledBitmap read an image's bounds
 * first, then decode it with a sample size. Static fields such as cameraFilePath and cropFilePath
 * hold state shared by every caller.
 */
package jalvaDex.robPeDot.constantPrin.prefQualifierImplementation;

import crypto.StringDecoder;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import jalvaDex.robPeDot.constantPrin.registerProcedure;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class defineDead{

    private static final String logTag = defineDead.class.getSimpleName();
    public static final int REQUEST_PICK_IMAGE = 20110;
    public static final int REQUEST_CAMERA = 3011;
    /**
     * Derived from the pick code: 20110 - 10000 = 10110, so the three request codes stay distinct
     * and handleActivityResult can tell them apart.
     */
    public static final int REQUEST_CROP = REQUEST_PICK_IMAGE - 10000;

    /**
     * Computed once when the class loads, from registerProcedure.pathSuffix followed by a string
     * from StringDecoder.
     */
    public static final String cacheDir = registerProcedure.pathSuffix +
            StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) (-117 + 64));

    /**
     * Pixel bounds that only compressImageFile reads, to choose its sample size.
     */
    private static int maxWidth = 100;
    private static int maxHeight = 100;

    /**
     * Both start as empty strings rather than null. handleActivityResult also replaces a null
     * camera extra with an empty string before using it.
     */
    public static String cameraFilePath = "";
    public static String cropFilePath = "";

    public static Uri imageUri;

    public static void contextDes(int id, int what) {
    }

    /**
     * The intent must carry a data URI, because uri.getPath is called before the lookup. The path
     * comes from the first row of a resolver query on that URI with no selection.
     */
    private static String getPathFromIntent( Intent intent ) {
        Uri uri = intent.getData();
        AppLogger.info(logTag, StringDecoder.decodeSeeded(new byte[]{},
                new byte[]{}, (byte) (-117 + 64)) + uri.getPath());
        return getDataColumn(uri, null);
    }

    /**
     * Each request code has its own branch that returns, so at most one branch runs; an unmatched
     * code only logs the result code. Exceptions thrown in any branch are caught at the bottom and
     * logged, so none reach the caller.
     */
    public static void handleActivityResult( int requestCode, int resultCode, Intent intent ) {
        Activity hostActivity;
        hostActivity = registerProcedure.getActivity();

        try {
            AppLogger.error(logTag, StringDecoder.decodeKeyed(new byte[]{}, (byte) (-117 + 64), new byte[]{}) + resultCode);

            // For the camera code, the path comes from a string extra of the returned intent, not
            // from any value held earlier in cameraFilePath.
            if ( requestCode == REQUEST_CAMERA ) {
                if ( resultCode == Activity.RESULT_OK ) {
                    cameraFilePath = intent.getStringExtra( StringDecoder.decodeKeyed(new byte[]{},
                            (byte) (-117 + 64), new byte[]{}) );
                    AppLogger.info(logTag, cameraFilePath);
                    try {
                        File image = new File(cameraFilePath);
                        new FileScanner(hostActivity, image);
                    } catch ( Exception e ) {
                        AppLogger.info(logTag, e.getMessage());
                    }

                    // The null check comes after the File is built: new File(null) throws, the
                    // inner catch logs it, and the path is then set to an empty string before it
                    // reaches the native call.
                    if ( cameraFilePath == null ) {
                        cameraFilePath = "";
                    }

                    operationCloneList(cameraFilePath);
                }
                return;
            }

            // For the crop code, the result intent is not read. The path is the static
            // cropFilePath, so it must be set before the crop request starts.
            if ( requestCode == REQUEST_CROP ) {
                if ( resultCode == Activity.RESULT_OK ) {
                    try {
                        AppLogger.info(logTag, StringDecoder.decodeSeeded(new byte[]{},
                                new byte[]{}, (byte) (-117 + 64)) + cropFilePath);
                        onImageReady(cropFilePath, true);
                    } catch ( Exception ex ) {
                        AppLogger.info(logTag, ex.getMessage());
                    }
                }
                return;
            }

            // For the pick code, resolveImagePath converts the returned URI to a path. The path
            // can be null or empty when no rule there matches.
            if ( requestCode == REQUEST_PICK_IMAGE ) {
                AppLogger.error(logTag,
                        StringDecoder.decodeSalted((byte) (-117 + 64), new byte[]{},
                                new byte[]{}));
                if ( resultCode == Activity.RESULT_OK ) {
                    String originalPath = resolveImagePath(intent);
                    AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{},
                            (byte) (-117 + 64), new byte[]{}) + originalPath);
                    onImageReady(originalPath, false);
                }
                return;
            }
        } catch ( Exception ex ) {
            AppLogger.info(logTag, ex.getMessage());
        }
    }

    /**
     * Reads only the bounds first, so the sample size is chosen without decoding pixels. It then
     * decodes, re-encodes the image as JPEG at qualitySize (0 to 100 for Bitmap.compress) and
     * overwrites the same file. Example: a 4000x3000 landscape with maxWidth 100 gives size 40 and
     * inSampleSize 41, which the decoder rounds down to 32.
     */
    public static void compressImageFile( String filePath, int qualitySize ) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int size = 0;
        // Square images and images within the bounds take size 1. Because 1 is added below,
        // inSampleSize is always at least 2, so every image decodes at half size or less.
        if ( w > h && w > maxWidth ) {
            size = (int) (w / (float) maxWidth);
        } else if ( w < h && h > maxHeight ) {
            size = (int) (h / (float) maxHeight);
        } else {
            size = 1;
        }
        opts.inSampleSize = size + 1;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //设置是可以被清除的
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, qualitySize, baos);
        try {
            FileOutputStream fos = new FileOutputStream(new File(filePath));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch ( Exception e ) {
            AppLogger.info(logTag, e.getMessage());
        }
    }

    public static void onImageReady( String filePath, boolean isCameraPic ) {

    }

    public static void onImageSelected( Uri uri ) {

    }

    public static void resetState() {
    }

    public static void onActivityCreated( Activity activity, Bundle savedInstanceState ) {
    }

    /**
     * The sample size is the larger of width/limit and height/limit, truncated. It stays 0 when
     * the image fits both limits, and the decoder treats values below 1 as 1, so such images
     * decode at full size. Example: 3000x2000 with limits 1000x1000 gives scales 3.0 and 2.0 and
     * inSampleSize 3, which the decoder rounds down to 2.
     */
    public static Bitmap decodeSampledBitmap( String path, int widthLimit, int heightLimit ) {
        try {
            final BitmapFactory.Options parser = new BitmapFactory.Options();
            parser.inJustDecodeBounds = true;
            parser.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(path, parser);

            int originalWidth = parser.outWidth;
            int originalHeight = parser.outHeight;
            float widthScale = 0f;
            float heightScale = 0f;
            if ( originalWidth > widthLimit || originalHeight > heightLimit ) {
                widthScale = ((float) originalWidth) / widthLimit;
                heightScale = ((float) originalHeight) / heightLimit;

                AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{},
                        (byte) (-117 + 64), new byte[]{}) + originalWidth);
                AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{},
                        (byte) (-117 + 64), new byte[]{}) + originalHeight);
                AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{},
                        (byte) (-117 + 64), new byte[]{}) + widthLimit);
                AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{},
                        (byte) (-117 + 64), new byte[]{}) + heightLimit);
            }
            parser.inJustDecodeBounds = false;

            float scalePara = Math.max(widthScale, heightScale);
            AppLogger.info(logTag, StringDecoder.decodeSalted((byte) (-117 + 64),
                    new byte[]{}, new byte[]{}) + widthScale);
            AppLogger.info(logTag, StringDecoder.decodeSalted((byte) (-117 + 64),
                    new byte[]{}, new byte[]{}) + heightScale);
            parser.inSampleSize = (int) scalePara;
            AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{},
                    (byte) (-117 + 64), new byte[]{}) + scalePara);

            Bitmap result = BitmapFactory.decodeFile(path, parser);

            return new WeakReference<Bitmap>(result).get();
        } catch ( Exception e ) {
            AppLogger.info(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * Appends a suffix to filePath. Only if that file is absent does it create the file and pass
     * it with the context to FileScanner. An existing file is left untouched, and creation errors
     * are only logged.
     */
    public static void createFileIfMissing( Context context, String filePath ) {
        File file = new File(filePath + StringDecoder.decodeSalted((byte) (-117 + 64), new byte[]{}, new byte[]{}));
        if ( !file.exists() ) {
            try {
                file.createNewFile();
                new FileScanner(context, file);
            } catch ( Exception e ) {
                AppLogger.info(logTag, e.getMessage());
            }
        }

    }

    public static void nativeEffi( int left, int top ) {

    }
    /**
     * DocumentsContract.isDocumentUri needs API 19. Document URIs are handled by authority. For
     * one authority, part of the document id builds a selection on the external images table; for
     * the other, the id is appended to a parsed base URI. Other URIs are handled by scheme: one
     * scheme is queried through the resolver, the other returns the URI's path. Returns null when
     * nothing matches.
     */
    @TargetApi(19)
    private static String resolveImagePath( Intent data ) {
        Activity hostActivity;
        hostActivity = registerProcedure.getActivity();
        String grabbedPath = null;
        Uri uri = data.getData();
        AppLogger.info(logTag, StringDecoder.decodeKeyed(new byte[]{},
                (byte) (-117 + 64), new byte[]{}) + uri.toString());
        if ( DocumentsContract.isDocumentUri(hostActivity, uri) ) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ( StringDecoder.decodeSalted((byte) (-117 + 64), new byte[]{},
                    new byte[]{}).equals(uri.getAuthority()) ) {
                // Index 1 needs the id to contain the separator, or this throws
                // ArrayIndexOutOfBoundsException. A non-numeric part throws NumberFormatException
                // instead. Both are caught in handleActivityResult.
                String id = docId.split(StringDecoder.decodeKeyed(new byte[]{},
                        (byte) (-117 + 64), new byte[]{}))[1];
                String selection = StringDecoder.decodeSeeded(new byte[]{},
                        new byte[]{}, (byte) (-117 + 64)) + Long.parseLong(id);
                grabbedPath = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ( StringDecoder.decodeSeeded(new byte[]{}, new byte[]{},
                    (byte) (-117 + 64)).equals(uri.getAuthority()) ) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decodeSalted((byte) (-117 + 64), new byte[]{},
                        new byte[]{})), Long.valueOf(docId));
                grabbedPath = getDataColumn(contentUri, null);
            }
        } else if( StringDecoder.decodeSalted((byte) (-117 + 64), new byte[]{},
                new byte[]{}).equalsIgnoreCase(uri.getScheme()) ) {
            grabbedPath = getDataColumn(uri, null);
        } else if( StringDecoder.decodeSeeded(new byte[]{}, new byte[]{},
                (byte) (-117 + 64)).equalsIgnoreCase(uri.getScheme()) ) {
            grabbedPath = uri.getPath();
        }
        return grabbedPath;
    }

    /**
     * Returns one column's string from the first row of the query. It returns an empty string if
     * the cursor is null or empty, or if the query throws.
     */
    private static String getDataColumn( Uri contentUri, String condition ) {
        Activity hostActivity;
        hostActivity = registerProcedure.getActivity();
        String columnName = "";

        try {
            Cursor cursor = hostActivity.getContentResolver().query(contentUri, null, condition, null, null);
            if (cursor != null) {
                if(cursor.moveToFirst()){
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decodeSeeded(new byte[]{},
                            new byte[]{}, (byte) (-117 + 64)));
                    columnName = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } catch ( Exception e ) {
            AppLogger.info(logTag, e.getMessage());
        }

        return columnName;
    }

    /**
     * Implemented in native code, so its library must be loaded before the camera branch of
     * handleActivityResult runs. Otherwise the call throws UnsatisfiedLinkError.
     */
    public static native void operationCloneList( String savePicPath );
}
