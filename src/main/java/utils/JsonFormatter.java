/*
 * Turns JSON text into an indented form for the logs and falls back to the input unchanged
 * whenever it cannot parse it.
 */
package utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Pretty-prints JSON for the request logs.
 */
public final class JsonFormatter {

    private JsonFormatter() {
    }

    /**
     * The JSON text indented for reading; text that is not JSON is returned as it is, null as
     * an empty string.
     */
    public static String format(String json) {
        if (json == null) {
            return "";
        }
        String trimmed = json.trim();
        // Only text whose trimmed form opens with { or [ is parsed; a bare value such as 42 is
        // returned untouched.
        if (!(trimmed.startsWith("{") || trimmed.startsWith("["))) {
            return json;
        }
        try {
            JsonElement element = JsonParser.parseString(trimmed);
            // serializeNulls keeps null members visible, and disableHtmlEscaping stops characters
            // such as < and = from being written as unicode escapes.
            return new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping()
                    .create().toJson(element);
        } catch (RuntimeException e) {
            return json;
        }
    }
}
