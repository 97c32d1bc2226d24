/*
 * Integer constants of the same type as the int parameter of postMessage and onMessage; the values
 * 8 and 9 have no constant here.
 */
package jalvaDex.robPeDot.constantPrin.creationPerformanceMi;

public class MessageTypes {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;


}
