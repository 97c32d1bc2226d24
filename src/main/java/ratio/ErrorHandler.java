package ratio;

/** A part of app.core.ClientConfig; ClientConfig only holds it, nothing calls into it. */
public interface ErrorHandler {
}
