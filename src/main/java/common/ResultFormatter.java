/*
 * Packs a login result's code, token and description into one JSON string.
 */
package common;

import org.json.JSONException;
import org.json.JSONObject;

/** Formats a one-key login result as the JSON message that is reported. */
public final class ResultFormatter {

    private ResultFormatter() {
    }

    public static String buildMessage(int innerCode, String token, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", innerCode);
            // org.json drops a key whose value is null, so a null token leaves no token field.
            json.put("token", token);
            json.put("innerDesc", message);
        } catch (JSONException e) {
            return String.valueOf(message);
        }
        return json.toString();
    }
}
