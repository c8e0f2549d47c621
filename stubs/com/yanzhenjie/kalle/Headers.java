// Stand-in for Kalle (com.yanzhenjie.kalle), which no registry serves: a request's headers, each name (case-insensitive) with its values.
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers {
    private final Map<String, List<String>> mHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers add(String name, String value) {
        List<String> values = mHeaders.get(name);
        if (values == null) {
            values = new ArrayList<>();
            mHeaders.put(name, values);
        }
        values.add(value);
        return this;
    }

    /** The Content-Length header's value, or 0 when it has none. */
    public long getContentLength() {
        List<String> values = mHeaders.get("Content-Length");
        return values == null || values.isEmpty() ? 0 : Long.parseLong(values.get(0).trim());
    }

    /** One request property per name: its values joined by ", ". */
    public static Map<String, String> getRequestHeaders(Headers headers) {
        Map<String, String> properties = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.mHeaders.entrySet()) {
            properties.put(entry.getKey(), String.join(", ", entry.getValue()));
        }
        return properties;
    }
}
