/*
 * Holds the root of the operators layout, its country list, and an int passed in at construction.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the operators layout. OperatorsFragment looks the list up itself and builds this
 * from it; variant is only stored.
 */
public final class OperatorsLayoutBinding {
    /**
     * Declared as ViewGroup, so getRoot casts it back; the only constructor stores a
     * LinearLayoutCompat, so that cast holds.
     */
    private final ViewGroup root;
    /**
     * The operator's country list, a RecyclerView.
     */
    public final View contentView;
    public final int variant;

    public OperatorsLayoutBinding(LinearLayoutCompat root, RecyclerView contentView, int variant) {
        this.root = root;
        this.contentView = contentView;
        this.variant = variant;
    }

    public LinearLayoutCompat getRoot() {
        return (LinearLayoutCompat) root;
    }
}
