package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by several layouts. Each constructor records a variant number and stores its
 * views in three Object fields whose real types depend on that variant. getRoot switches on the
 * variant to cast and return the right root.
 */
public final class CheckCardBinding implements ViewBinding {
   // Selects which layout the views below belong to.
   public final int variant;
   public final Object rootView;
   public final Object cardView;
   public final Object checkView;

   public CheckCardBinding(ConstraintLayout rootView, ConstraintLayout cardView, View checkView) {
      this.variant = 1;
      this.rootView = rootView;
      this.cardView = cardView;
      this.checkView = checkView;
   }

   @Override
   public View getRoot() {
      Object root;
      // The constructed variants resolve as follows: 1 and 5 return rootView as a ConstraintLayout
      // through getConstraintRoot, and 2 returns the RelativeLayout. Variant 4 returns cardView,
      // the MaterialCardView, rather than the LinearLayout held in rootView.
      switch(this.variant) {
      case 0:
         root = (LinearLayout)this.rootView;
         break;
      case 1:
         root = this.getConstraintRoot();
         break;
      case 2:
         root = (RelativeLayout)this.rootView;
         break;
      case 3:
         root = this.getConstraintRoot();
         break;
      case 4:
         root = (MaterialCardView)this.cardView;
         break;
      default:
         root = this.getConstraintRoot();
      }

      return (View)root;
   }

   public ConstraintLayout getConstraintRoot() {
      Object root;
      switch(this.variant) {
      case 1:
         root = (ConstraintLayout)this.rootView;
         break;
      case 3:
         root = (ConstraintLayout)this.rootView;
         break;
      default:
         root = (ConstraintLayout)this.rootView;
      }

      return (ConstraintLayout)root;
   }

   /**
    * In variant 5, cardView holds a check box and checkView an inner ConstraintLayout, so callers
    * must cast according to the variant.
    */
   public CheckCardBinding(ConstraintLayout rootView, MaterialCheckBox checkBox, ConstraintLayout innerLayout) {
      this.variant = 5;
      this.rootView = rootView;
      this.cardView = checkBox;
      this.checkView = innerLayout;
   }

   public CheckCardBinding(MaterialCardView cardView, MaterialCardView innerCard, LinearLayout rootView) {
      this.variant = 4;
      this.cardView = cardView;
      this.checkView = innerCard;
      this.rootView = rootView;
   }

   /**
    * Variant 2 stores the label in checkView and the button in cardView.
    */
   public CheckCardBinding(RelativeLayout rootView, TextView labelView, Button button) {
      this.variant = 2;
      this.rootView = rootView;
      this.checkView = labelView;
      this.cardView = button;
   }
}
