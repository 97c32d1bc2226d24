package converters.typed;

import android.content.Intent;
import app.formatting.BundleIntentFormatter;

/**

 The IntentConverter class implements the TypedConverter interface,

 allowing for the conversion of Intent objects into a string representation.

 This class delegates to the BundleIntentFormatter utility.

 =================

 Example usage:

 <pre>
 Intent intent = new Intent();
 IntentConverter converter = new IntentConverter();
 String result = converter.convert(intent);
 </pre>

 =================

 @see TypedConverter
 @see BundleIntentFormatter
 */
public class IntentConverter implements TypedConverter<Intent> {
    @Override
    public String convert(Intent value) {
        return BundleIntentFormatter.formatIntent(value);
    }
}
