package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import edu.torneto.wellness.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for a text row layout: inflate checks for the primary text view and builds variant
 * 1, and getRoot returns rootLayout for every variant.
 */
public final class PrimaryTextBinding implements ViewBinding {
   public final int variant;
   public final LinearLayout rootLayout;
   public final LinearLayout contentLayout;
   public final TextView primaryText;

   /**
    * The two constructors differ only in argument order, and that order sets the variant: (layout,
    * layout, text) gives 1 and (layout, text, layout) gives 0.
    */
   public PrimaryTextBinding(LinearLayout rootLayout, LinearLayout contentLayout, TextView primaryText) {
      this.variant = 1;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.primaryText = primaryText;
   }

   public static PrimaryTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false, so the returned view is the layout itself; parent must
      // be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.osu_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      LinearLayout layout = (LinearLayout)root;
      TextView primaryText = (TextView)ViewBindings.findChildViewById(root, R.id.osu_text_primary_textview);
      if (primaryText == null) {
         String resourceName = root.getResources().getResourceName(R.id.osu_text_primary_textview);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The root LinearLayout is passed as both the root and the content layout.
      return new PrimaryTextBinding(layout, layout, primaryText);
   }

   @Override
   public View getRoot() {
      View root;
      // Both branches return the same layout, so the variant does not change the result.
      switch(this.variant) {
      case 0:
         root = this.getRootLayout();
         break;
      default:
         root = this.getRootLayout();
      }

      return root;
   }

   public LinearLayout getRootLayout() {
      LinearLayout root;
      switch(this.variant) {
      case 0:
         root = this.rootLayout;
         break;
      default:
         root = this.rootLayout;
      }

      return root;
   }

   public PrimaryTextBinding(LinearLayout rootLayout, TextView primaryText, LinearLayout contentLayout) {
      this.variant = 0;
      this.rootLayout = rootLayout;
      this.primaryText = primaryText;
      this.contentLayout = contentLayout;
   }
}
