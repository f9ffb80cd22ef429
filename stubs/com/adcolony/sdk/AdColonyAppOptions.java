// Stand-in for the AdColony SDK's app options, not the real SDK: keeps what it is told.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AdColonyAppOptions {
    public final Map<String, Boolean> oArgs = new HashMap<>();
    public final Set<String> nArgs = new HashSet<>();

    public AdColonyAppOptions o(String name, boolean value) {
        oArgs.put(name, value);
        return this;
    }

    public AdColonyAppOptions n(String name) {
        nArgs.add(name);
        return this;
    }
}
