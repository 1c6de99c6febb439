/*
 * Inflates dialog_with_title_layout and checks that both its title and its list exist before
 * building the binding. If either view is absent, it throws instead of returning a binding.
 */
package edu.torneto.wellness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.torneto.wellness.R;

/**
 * A dialog body: a title above a list.
 */
public final class DialogWithTitleLayoutBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView dialogWithTitleLayoutTitle;
   public final RecyclerView dialogWithTitleLayoutRecyclerview;

   /**
    * The public constructor takes views that were already found, so a binding can also be built
    * without inflating.
    */
   public DialogWithTitleLayoutBinding(LinearLayout rootView, TextView title, RecyclerView list) {
      this.rootView = rootView;
      this.dialogWithTitleLayoutTitle = title;
      this.dialogWithTitleLayoutRecyclerview = list;
   }

   public static DialogWithTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
      // the binding needs that root. Attaching is done by hand just below.
      View root = inflater.inflate(R.layout.dialog_with_title_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // missingId always holds the id looked up last, so a failed lookup names that view. For
      // example, a title that is found but a list that is not names the recyclerview id.
      int missingId = R.id.dialog_with_title_layout_title;
      TextView title = ViewBindings.findChildViewById(root, missingId);
      if (title != null) {
         missingId = R.id.dialog_with_title_layout_recyclerview;
         RecyclerView list = ViewBindings.findChildViewById(root, missingId);
         if (list != null) {
            // The root is cast to LinearLayout, so the layout's top view must be one.
            return new DialogWithTitleLayoutBinding((LinearLayout)root, title, list);
         }
      }
      // This line is reached only when a lookup returned null. getResourceName gives the full
      // package:type/name form of the id.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
