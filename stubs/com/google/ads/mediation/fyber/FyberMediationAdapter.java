// Stand-in for the Fyber mediation adapter class (a network-extras key only), not the real SDK.
package com.google.ads.mediation.fyber;

public final class FyberMediationAdapter {
}
