/*
 * Creates a new JDK StringJoiner from the given delimiter, prefix and suffix.
 */
package text.joining;

import java.util.StringJoiner;

public final class StringJoiners {

    public static StringJoiner create(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }

}
