/*
 * Checks the two tag helpers of ViewTagsKt on a three-level tree built fresh for each test: a
 * FrameLayout root, a LinearLayout child and a plain View grandchild. Each test calls a helper
 * twice and reads the R.id.resettable_tag tag. The first call must put a ResettableTag on the
 * views it covers, and the second must leave those same objects in place rather than new ones.
 */
package view.tags;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selrabex.jimbo2023.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTagsTest {
    private FrameLayout root;
    private LinearLayout child;
    private View grandchild;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        root = new FrameLayout(context);
        child = new LinearLayout(context);
        grandchild = new View(context);
        child.addView(grandchild);
        root.addView(child);
    }

    @Test
    public void resetTagsTagsEveryViewOnceAndReusesTheTag() {
        ViewTagsKt.resetTags(root);
        // Kept so the tags after the second call can be compared by identity.
        Object[] tags = {tag(root), tag(child), tag(grandchild)};
        for (Object tag : tags) {
            assertTrue(tag instanceof ResettableTag);
        }
        ViewTagsKt.resetTags(root);
        assertSame(tags[0], tag(root));
        assertSame(tags[1], tag(child));
        assertSame(tags[2], tag(grandchild));
    }

    @Test
    public void resetChildTagsTagsOnlyDirectChildrenAndReusesTheTag() {
        ViewTagsKt.resetChildTags(root);
        Object tag = tag(child);
        assertTrue(tag instanceof ResettableTag);
        // Root and grandchild stay untagged, so resetChildTags neither tags the view it is given
        // nor goes below one level.
        assertNull(tag(root));
        assertNull(tag(grandchild));
        ViewTagsKt.resetChildTags(root);
        assertSame(tag, tag(child));
    }

    /**
     * A keyed tag, separate from the value of the view's plain setTag.
     */
    private static Object tag(View view) {
        return view.getTag(R.id.resettable_tag);
    }
}
