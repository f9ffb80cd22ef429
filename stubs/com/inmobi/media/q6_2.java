// Stand-in for an InMobi SDK internal class (the argument of c7_2.a), not the real SDK.
package com.inmobi.media;

public final class q6_2 {
}
