package jalvaDex.robPeDot.constantPrin;

/** Takes a string value handed on by flashStringSour. */
public interface StringCallback {
    void onValue(String value);
}
