package jalvaDex.robPeDot.constantPrin.image.core;

/**
 * The segment information that a load carries along; nothing reads it yet.
 */
public class Job {
}
