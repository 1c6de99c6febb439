/*
 * Inflates the campus alert row and exposes its root layout and primary text view. inflate is the
 * factory that builds it from the layout; the public constructor takes views already found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.torneto.wellness.R;

/**
 * The campus alert row: its text, and the layout that BribeTraViewHolder fills with link views.
 */
public final class BribeTraBinding implements ViewBinding {
   public final LinearLayout contentLayout;
   public final TextView primaryText;

   public BribeTraBinding(LinearLayout contentLayout, TextView primaryText) {
      this.contentLayout = contentLayout;
      this.primaryText = primaryText;
   }

   /**
    * The inflater gets the parent only for layout params and never attaches the root. Attaching is
    * done afterwards by addView, so parent must be non-null when attachToParent is true, or
    * addView throws.
    */
   public static BribeTraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.bribe_tra, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      TextView primaryText = ViewBindings.findChildViewById(root, R.id.bribe_tra_primary_textview);
      // A missing text view throws only after the root may already have been added to parent.
      if (primaryText == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.bribe_tra_primary_textview)));
      }
      return new BribeTraBinding((LinearLayout)root, primaryText);
   }

   @Override
   public View getRoot() {
      return contentLayout;
   }
}
