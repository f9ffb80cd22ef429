/*
 * A stateless object whose reset has no effect, however many times it is called.
 */
package view.tags;

/**
 * The tag ViewTagsKt keeps on a view under R.id.resettable_tag and resets. Nothing registers work
 * with it yet, so a reset has nothing to do.
 */
public final class ResettableTag {
    public final void reset() {
    }
}
