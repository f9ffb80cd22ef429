// Stand-in for the Fyber (Inneractive) SDK, not the real SDK: keeps the privacy values it is given.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    public static Boolean gdprConsent;
    public static String gdprConsentString;
    public static String usPrivacyString;

    public static void setGdprConsent(boolean value) {
        gdprConsent = value;
    }

    public static void setGdprConsentString(String value) {
        gdprConsentString = value;
    }

    public static void setUSPrivacyString(String value) {
        usPrivacyString = value;
    }
}
