// Stand-in for the Vungle SDK, not the real SDK: keeps the consent statuses it is given.
package com.vungle.warren;

public final class Vungle {
    public static Consent consentStatus;
    public static String consentMessageVersion;
    public static Consent ccpaStatus;

    public static void updateConsentStatus(Consent status, String messageVersion) {
        consentStatus = status;
        consentMessageVersion = messageVersion;
    }

    public static void updateCCPAStatus(Consent status) {
        ccpaStatus = status;
    }

    /**
     * Only OPTED_IN here; the Vungle SDK also has OPTED_OUT.
     */
    public enum Consent {
        OPTED_IN
    }
}
