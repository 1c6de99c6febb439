/*
 * Inflates the precise-location reminder row and binds its settings button and dismiss icon. Both
 * views are required and are checked in order, button first.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.torneto.wellness.R;

/**
 * The precise-location reminder row: a settings button and a dismiss icon.
 */
public final class PreciseLocatioonReminderBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final Button preciseLocationReminderButton;
   public final ImageView preciseLocationReminderDismiss;

   public PreciseLocatioonReminderBinding(LinearLayout rootView, Button button, ImageView dismiss) {
      this.rootView = rootView;
      this.preciseLocationReminderButton = button;
      this.preciseLocationReminderDismiss = dismiss;
   }

   /**
    * The inflater never attaches the root; attaching is left to addView. attachToParent true with
    * a null parent throws at addView.
    */
   public static PreciseLocatioonReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.precise_locatioon_reminder, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // missingId tracks the id searched last, so one throw covers both lookups. A missing button
      // is reported even if the dismiss icon is also missing, because the icon is then never
      // searched.
      int missingId = R.id.precise_location_reminder_button;
      Button button = ViewBindings.findChildViewById(root, missingId);
      if (button != null) {
         missingId = R.id.precise_location_reminder_dismiss;
         ImageView dismiss = ViewBindings.findChildViewById(root, missingId);
         if (dismiss != null) {
            return new PreciseLocatioonReminderBinding((LinearLayout)root, button, dismiss);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   /**
    * Returns the row's LinearLayout root.
    */
   @Override
   public View getRoot() {
      return rootView;
   }
}
