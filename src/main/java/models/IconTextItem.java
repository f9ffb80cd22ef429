/*
 * An immutable pair of a title and an icon resource id, fixed at construction. iconRes is an id,
 * not a drawable, so the adapter must resolve it.
 */
package models;

/** A row of IconTextAdapter: a title beside an icon drawable resource. */
public final class IconTextItem {
    private final String title;
    private final int iconRes;

    public IconTextItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return this.title;
    }

    public int getIconRes() {
        return this.iconRes;
    }
}
