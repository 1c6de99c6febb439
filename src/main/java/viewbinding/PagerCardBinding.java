package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import edu.torneto.wellness.R;

/**
 * View binding with two variants: variant 0 wraps the alumni sign-in landing layout rooted in a
 * ScrollView, and variant 1 a CardView layout. pagerView and contentCard hold different view types
 * per variant, and getRoot casts rootView by variant.
 */
public final class PagerCardBinding implements ViewBinding {
   // Selects which layout the views below belong to.
   public final int variant;
   public final Object rootView;
   public final MaterialButton actionButton;
   public final Object pagerView;
   public final Object contentCard;

   public PagerCardBinding(ScrollView rootView, MaterialButton actionButton, ViewPager2 pagerView, MaterialCardView contentCard, MaterialCardView cardView) {
      this.variant = 0;
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.pagerView = pagerView;
      this.contentCard = contentCard;
   }

   @Override
   public View getRoot() {
      Object root;
      switch(this.variant) {
      // Only variant 0 resolves to a ScrollView; any other value is cast to CardView.
      case 0:
         root = (ScrollView)this.rootView;
         break;
      default:
         root = (CardView)this.rootView;
      }

      return (View)root;
   }

   public PagerCardBinding(CardView rootView, MaterialButton actionButton, CardView innerCard, ImageView imageView, TextView textView) {
      this.variant = 1;
      this.rootView = rootView;
      this.actionButton = actionButton;
      // In variant 1, pagerView holds the inner card and contentCard the image view.
      this.pagerView = innerCard;
      this.contentCard = imageView;
   }

   /** Variant 0 from the alumni sign-in landing layout. */
   public static PagerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.alumni_sign_in_landing, parent, attachToParent);
      // With attachToRoot true, inflate returns the parent, so the new root is taken as the
      // parent's last child; otherwise the returned view is the root itself.
      ScrollView root = (ScrollView) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view);
      // Views are found by id without null checks, so a missing id leaves that field null.
      return new PagerCardBinding(root, root.findViewById(R.id.alumni_sign_in_landing_password_button),
            root.findViewById(R.id.alumni_sign_in_landing_pager), root.findViewById(R.id.alumni_sign_in_landing_card),
            root.findViewById(R.id.alumni_sign_in_landing_button_card));
   }
}
