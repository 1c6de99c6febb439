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
import edu.torneto.wellness.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding rooted in a ScrollView. bind finds fourteen views by id and passes them by
 * position. The constructor keeps the root, three buttons, a progress bar, the input field and
 * four text views.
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
   /**
    * Holds the progress bar passed as the third constructor argument.
    */
   public final ProgressBar alumniAuthPasswordButtonProgressbar;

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
      this.alumniAuthPasswordButtonProgressbar = progressBar;
   }

   /** Binds the password screen (layout alumni_auth_password). */
   public static ScrollFormBinding bind(View view) {
      // The mapping is by position: titleView gets the password body, secondaryButton the forgot
      // button, tertiaryButton the help button, captionView the heading, errorView the username
      // view and hintView the help text. A missing id is stored as null without a check.
      return new ScrollFormBinding((ScrollView) view, view.findViewById(R.id.alumni_auth_password_button),
            view.findViewById(R.id.alumni_auth_password_button_progressbar), view.findViewById(R.id.alumni_auth_password_form_card),
            view.findViewById(R.id.alumni_auth_password_body), view.findViewById(R.id.alumni_auth_password_input_card),
            view.findViewById(R.id.alumni_auth_password_forgot_button), view.findViewById(R.id.alumni_auth_password_help_button),
            view.findViewById(R.id.alumni_auth_password_icon), view.findViewById(R.id.alumni_auth_password_input),
            view.findViewById(R.id.alumni_auth_password_input_layout), view.findViewById(R.id.alumni_auth_password_heading),
            view.findViewById(R.id.alumni_auth_password_username), view.findViewById(R.id.alumni_auth_password_help_text));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
