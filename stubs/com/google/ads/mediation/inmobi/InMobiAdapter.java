// Stand-in for the InMobi mediation adapter class (a network-extras key only), not the real SDK.
package com.google.ads.mediation.inmobi;

public final class InMobiAdapter {
}
