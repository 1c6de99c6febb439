package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import edu.torneto.wellness.R;

/**
 * View binding rooted in a ScrollView. bind finds views by id and passes them by position to the
 * constructor, which keeps the root and twelve text and button views as final fields. getRoot
 * returns the ScrollView.
 */
public final class ScrollDetailBinding implements ViewBinding {
   /**
    * The cast in bind fails if the view passed in is not a ScrollView.
    */
   public final ScrollView rootView;
   public final MaterialButton actionButton;
   public final TextView headingView;
   public final TextView bodyCard;
   public final TextView bodyView;
   public final TextView footerView;
   public final MaterialButton confirmButton;
   public final MaterialButton cancelButton;
   public final TextView labelView;
   public final TextView valueView;
   public final TextView noteView;
   public final TextView noteCard;
   public final TextView extraView;

   public ScrollDetailBinding(ScrollView rootView, MaterialButton actionButton, MaterialCardView headerCard, TextView headingView, TextView bodyCard, TextView bodyView, TextView footerView, MaterialButton confirmButton, LinearLayout buttonLayout, MaterialButton cancelButton, MaterialCardView footerCard, TextView labelView, TextView noteCard, TextView valueView, TextView noteView, TextView extraView) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.headingView = headingView;
      this.bodyCard = bodyCard;
      this.bodyView = bodyView;
      this.footerView = footerView;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.labelView = labelView;
      this.valueView = valueView;
      this.noteView = noteView;
      this.noteCard = noteCard;
      this.extraView = extraView;
   }

   /** Binds the account picker screen (layout alumni_auth_unknown_domain). */
   public static ScrollDetailBinding bind(View view) {
      // Parameters follow position, not the id names. headingView receives the title, bodyCard the
      // description, and bodyView and footerView the alumni heading and body. confirmButton
      // receives the help button, labelView and noteCard the second heading and body, valueView
      // the help text, noteView the help heading and extraView the footer text. An absent id is
      // stored as null without a check.
      return new ScrollDetailBinding((ScrollView) view,
            view.findViewById(R.id.alumni_auth_unknown_domain_button_alumni),
            view.findViewById(R.id.alumni_auth_unknown_domain_header_card),
            view.findViewById(R.id.alumni_auth_unknown_domain_title),
            view.findViewById(R.id.alumni_auth_unknown_domain_description),
            view.findViewById(R.id.alumni_auth_unknown_domain_alumni_heading),
            view.findViewById(R.id.alumni_auth_unknown_domain_alumni_body),
            view.findViewById(R.id.alumni_auth_unknown_domain_help_button),
            view.findViewById(R.id.alumni_auth_unknown_domain_button_layout),
            view.findViewById(R.id.alumni_auth_unknown_domain_button_ohio_state),
            view.findViewById(R.id.alumni_auth_unknown_domain_footer_card),
            view.findViewById(R.id.alumni_auth_unknown_domain_ohio_state_heading),
            view.findViewById(R.id.alumni_auth_unknown_domain_ohio_state_body),
            view.findViewById(R.id.alumni_auth_unknown_domain_help_text),
            view.findViewById(R.id.alumni_auth_unknown_domain_help_heading),
            view.findViewById(R.id.alumni_auth_unknown_domain_footer_text));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
