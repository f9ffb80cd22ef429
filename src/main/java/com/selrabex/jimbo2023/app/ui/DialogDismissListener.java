/*
 * Dismisses the one dialog it was built with whenever a view it is set on is clicked; the clicked
 * view is ignored.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Dialog;
import android.view.View;

/** Click listener that dismisses its dialog. kind is only stored; the exit dialog passes 2. */
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Final, so the dialog cannot be swapped after construction.
     */
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
