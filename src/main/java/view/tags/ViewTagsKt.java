/*
 * Resets the ResettableTag stored under R.id.resettable_tag on views, creating and attaching one
 * first when a view has none. resetTags covers the view and all its descendants, while
 * resetChildTags covers only a group's direct children. In both, every visited view ends up
 * holding a tag that has just been reset.
 */
package view.tags;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;

import com.selrabex.jimbo2023.R;

import checks.Preconditions;

import java.util.Iterator;

public final class ViewTagsKt {
   public static final void resetTags(View view) {
      Preconditions.checkNotNull(view, "<this>");
      // The androidx allViews sequence yields the view itself followed by all its descendants, so
      // the root is reset too.
      Iterator<View> iterator = ViewKt.getAllViews(view).iterator();

      while(iterator.hasNext()) {
         View child = iterator.next();
         // The cast fails if something other than a ResettableTag was stored under this key.
         ResettableTag existing = (ResettableTag)child.getTag(R.id.resettable_tag);
         ResettableTag tag;
         if (existing != null) {
            tag = existing;
         } else {
            // A missing tag is created and stored, so later calls find and reuse the same object.
            tag = new ResettableTag();
            child.setTag(R.id.resettable_tag, tag);
         }

         tag.reset();
      }

   }

   public static final void resetChildTags(ViewGroup group) {
      Preconditions.checkNotNull(group, "<this>");
      // Covers direct children only; deeper descendants and the group itself are not touched.
      Iterator<View> iterator = ViewGroupKt.getChildren(group).iterator();

      while(iterator.hasNext()) {
         View child = iterator.next();
         ResettableTag existing = (ResettableTag)child.getTag(R.id.resettable_tag);
         ResettableTag tag;
         if (existing != null) {
            tag = existing;
         } else {
            tag = new ResettableTag();
            child.setTag(R.id.resettable_tag, tag);
         }

         tag.reset();
      }

   }
}
