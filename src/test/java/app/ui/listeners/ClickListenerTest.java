/*
 * Checks the two SDK click kinds of ClickListener, using objects whose clicks, lastAsset and
 * lastView fields record each call. Kind 0 must pass its asset and the clicked view to its target
 * exactly once; kind 1 must pass its asset once.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;
import com.ironsource.sdk.nativeAd.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Kind 2 is covered by DisConnectingActivityTest, 3 by ServerActivityTest, the rest by SplashActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class ClickListenerTest {
    @Test
    public void sdkKindsPassTheClickToTheirTargets() {
        View view = new View(RuntimeEnvironment.getApplication());
        c7_2 inMobi = new c7_2();
        q6_2 inMobiAsset = new q6_2();
        new ClickListener(0, inMobi, inMobiAsset).onClick(view);
        // A count of 1 shows that one onClick forwards exactly one click.
        assertEquals(1, inMobi.clicks);
        assertSame(inMobiAsset, inMobi.lastAsset);
        assertSame(view, inMobi.lastView);
        f_2 ironSource = new f_2();
        f_2.b_2 ironSourceAsset = new f_2.b_2();
        // For kind 1, only the count and the asset are asserted.
        new ClickListener(1, ironSource, ironSourceAsset).onClick(view);
        assertEquals(1, ironSource.clicks);
        assertSame(ironSourceAsset, ironSource.lastAsset);
    }
}
