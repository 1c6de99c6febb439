/*
 * Inflates the error bar and binds its error text and try-again button, which callers use to show
 * a message and react to a retry. The checks stop at the first view that is missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.torneto.wellness.R;

/**
 * The app-error bar: the error text and its try-again button.
 */
public final class OsuErrorMessageBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final TextView osuErrorMessageErrorTextview;
   public final Button osuErrorMessageTryagainButton;

   public OsuErrorMessageBinding(RelativeLayout rootView, TextView errorText, Button tryAgainButton) {
      this.rootView = rootView;
      this.osuErrorMessageErrorTextview = errorText;
      this.osuErrorMessageTryagainButton = tryAgainButton;
   }

   public static OsuErrorMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.osu_error_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // missingId always holds the id looked up last, so the single throw below names whichever
      // view was absent. For example, if the text is found but the button is not, the message
      // names osu_error_message_tryagain_button.
      int missingId = R.id.osu_error_message_error_textview;
      TextView errorText = ViewBindings.findChildViewById(root, missingId);
      if (errorText != null) {
         missingId = R.id.osu_error_message_tryagain_button;
         Button tryAgainButton = ViewBindings.findChildViewById(root, missingId);
         if (tryAgainButton != null) {
            return new OsuErrorMessageBinding((RelativeLayout)root, errorText, tryAgainButton);
         }
      }
      // Reached only when one of the two lookups returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
