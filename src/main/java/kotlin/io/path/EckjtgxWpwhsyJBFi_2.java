/*
 * Final class whose single static method has an empty body and does nothing.
 */
package kotlin.io.path;

public final class EckjtgxWpwhsyJBFi_2 {
    public static void Eqj8W_vS9IcgM1GaXiIF() {}
}
