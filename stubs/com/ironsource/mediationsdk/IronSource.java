// Stand-in for the ironSource SDK, not the real SDK: keeps the consent and metadata it is given.
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    public static Boolean consent;
    public static final Map<String, String> metaData = new HashMap<>();

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }
}
