package jalvaDex.stackEfficient.filetype;

/** The same logger as AppLogger, under the name some callers use. */
public class LogManager extends AppLogger {
}
