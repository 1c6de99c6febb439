package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import edu.torneto.wellness.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding used for two layouts. inflate builds variant 1 from the info cell layout, checking
 * each required child in turn, and bind builds variant 0 from the alumni username screen without
 * checks. Several fields are typed Object because one field holds different view types per
 * variant, and getRoot casts rootCardView by variant.
 */
public final class InfoCellBinding implements ViewBinding {
   // Selects which layout the views below belong to.
   public final int variant;
   public final Object rootCardView;
   public final Object cardView;
   /**
    * Holds the icon CardView in variant 1 and the text input field in variant 0.
    */
   public final Object iconCardView;
   public final Object iconLayout;
   public final ImageView dismissView;
   public final Object imageView;
   public final Object titleView;
   public final TextView subtitleView;
   /**
    * loginButton and editText are set only for variant 0; variant 1 leaves both null.
    */
   public final Button loginButton;
   public final TextInputEditText editText;

   public InfoCellBinding(CardView rootCardView, CardView cardView, ImageView dismissView, CardView iconCardView, ConstraintLayout iconLayout, ImageView imageView, TextView subtitleView, TextView titleView) {
      this.variant = 1;
      this.rootCardView = rootCardView;
      this.cardView = cardView;
      this.dismissView = dismissView;
      this.iconCardView = iconCardView;
      this.iconLayout = iconLayout;
      this.imageView = imageView;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
      this.loginButton = null;
      this.editText = null;
   }

   public static InfoCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.info_cell_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      CardView cardView = (CardView)root;
      // missingId always holds the id about to be looked up, so the exception names the first
      // absent child. If the dismiss view and icon card exist but the icon layout does not, it
      // reports info_cell_icon_layout.
      int missingId = R.id.info_cell_dismiss;
      ImageView dismissView = (ImageView)ViewBindings.findChildViewById(root, R.id.info_cell_dismiss);
      if (dismissView != null) {
         missingId = R.id.info_cell_icon_card;
         CardView iconCardView = (CardView)ViewBindings.findChildViewById(root, R.id.info_cell_icon_card);
         if (iconCardView != null) {
            missingId = R.id.info_cell_icon_layout;
            ConstraintLayout iconLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.info_cell_icon_layout);
            if (iconLayout != null) {
               missingId = R.id.info_cell_image;
               ImageView imageView = (ImageView)ViewBindings.findChildViewById(root, R.id.info_cell_image);
               if (imageView != null) {
                  missingId = R.id.info_cell_subtitle;
                  TextView subtitleView = (TextView)ViewBindings.findChildViewById(root, R.id.info_cell_subtitle);
                  if (subtitleView != null) {
                     missingId = R.id.info_cell_title;
                     TextView titleView = (TextView)ViewBindings.findChildViewById(root, R.id.info_cell_title);
                     if (titleView != null) {
                        // The root CardView is passed as both the root and the card.
                        return new InfoCellBinding(cardView, cardView, dismissView, iconCardView, iconLayout, imageView, subtitleView, titleView);
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      View root;
      // Variant 0 roots are LinearLayouts; every other variant is cast to CardView.
      switch(this.variant) {
      case 0:
         root = (LinearLayout)this.rootCardView;
         break;
      default:
         root = (CardView)this.rootCardView;
      }

      return root;
   }

   /**
    * Variant 0 reuses the icon and title fields for other views. iconCardView and editText hold
    * the input field, iconLayout the help button, imageView the input layout, and titleView and
    * loginButton the action button.
    */
   public InfoCellBinding(LinearLayout rootLayout, MaterialCardView cardView, TextInputEditText inputField, MaterialButton button, ImageView dismissView, TextInputLayout inputLayout, Button actionButton, TextView subtitleView) {
      this.variant = 0;
      this.rootCardView = rootLayout;
      this.cardView = cardView;
      this.iconCardView = inputField;
      this.iconLayout = button;
      this.dismissView = dismissView;
      this.imageView = inputLayout;
      this.titleView = actionButton;
      this.subtitleView = subtitleView;
      this.loginButton = actionButton;
      this.editText = inputField;
   }

   /** Binds the alumni username screen (layout alumni_auth_username). */
   public static InfoCellBinding bind(View view) {
      // Ids are matched to constructor parameters by position, and findViewById's generic return
      // type is inferred from each parameter. A missing id leaves that argument null instead of
      // throwing as inflate does, and a view of another class fails its cast.
      return new InfoCellBinding((LinearLayout) view, view.findViewById(R.id.alumni_auth_username_card),
            view.findViewById(R.id.alumni_auth_username_input), view.findViewById(R.id.alumni_auth_username_help_button),
            view.findViewById(R.id.alumni_auth_username_icon), view.findViewById(R.id.alumni_auth_username_input_layout),
            view.findViewById(R.id.alumni_auth_username_button), view.findViewById(R.id.alumni_auth_username_help_text));
   }
}
