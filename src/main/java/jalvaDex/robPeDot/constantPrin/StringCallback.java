package jalvaDex.robPeDot.constantPrin;

/** Takes a string value handed on by AppConfig. */
public interface StringCallback {
    void onValue(String value);
}
