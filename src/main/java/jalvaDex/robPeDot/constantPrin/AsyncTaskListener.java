package jalvaDex.robPeDot.constantPrin;

/** The engine host's listener, kept by registerProcedure.setListener. */
public interface AsyncTaskListener {
}
