package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a form inside a ScrollView. Fields are assigned once in the constructor and
 * never change.
 */
public final class ScrollFormBinding implements ViewBinding {
   public final ScrollView rootView;
   public final MaterialButton primaryButton;
   public final TextView titleView;
   public final MaterialButton secondaryButton;
   public final MaterialButton tertiaryButton;
   public final TextInputEditText inputField;
   public final TextView captionView;
   public final TextView errorView;
   public final TextView hintView;

   public ScrollFormBinding(ScrollView rootView, MaterialButton primaryButton, ProgressBar progressBar, MaterialCardView formCard, TextView titleView, MaterialCardView inputCard, MaterialButton secondaryButton, MaterialButton tertiaryButton, ImageView iconView, TextInputEditText inputField, TextInputLayout inputLayout, TextView captionView, TextView errorView, TextView hintView) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.titleView = titleView;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.inputField = inputField;
      this.captionView = captionView;
      this.errorView = errorView;
      this.hintView = hintView;
   }

   /**
    * Always returns the ScrollView given to the constructor.
    */
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
