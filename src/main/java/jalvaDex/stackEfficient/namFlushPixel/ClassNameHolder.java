/*
 * Holds a package-qualified class name string in a private static field.
 */
package jalvaDex.stackEfficient.namFlushPixel;

public class ClassNameHolder {
    private static java.lang.String className = "jalvaDex.stackEfficient.namFlushPixel.p05oyg";
}
