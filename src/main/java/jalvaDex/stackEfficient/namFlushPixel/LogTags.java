/*
 * Holds one private static string field with a fixed package-qualified value.
 */
package jalvaDex.stackEfficient.namFlushPixel;

public class LogTags {

    private static String TAG = "jalvaDex.stackEfficient.namFlushPixel.eqpj3u";

}
