package jalvaDex.robPeDot.constantPrin.iterateSpec;

import org.json.JSONObject;

/** The remote configuration last fetched (a JSON object), or null before any arrived. */
public class RemoteConfigCache {
    private static volatile JSONObject configJson;

    public static JSONObject getConfigJson() {
        return configJson;
    }

    public static void setConfigJson(JSONObject json) {
        configJson = json;
    }
}
