// Stand-in for the AdColony adapter class (a network-extras key only), not the real SDK.
package com.jirbo.adcolony;

public final class AdColonyAdapter {
}
