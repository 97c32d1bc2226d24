package converters.typed;

import android.os.Bundle;
import app.formatting.BundleIntentFormatter;

/**
 * The {@code BundleConverter} class implements the {@link TypedConverter} interface and
 * converts a {@link Bundle} object to a string representation using
 * {@link BundleIntentFormatter}.
 *
 * @see Bundle
 * @see TypedConverter
 * @see BundleIntentFormatter
 */
public class BundleConverter implements TypedConverter<Bundle> {
    @Override
    public String convert(Bundle value) {
        return BundleIntentFormatter.formatBundle(value);
    }
}
