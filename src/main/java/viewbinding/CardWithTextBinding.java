/*
 * Inflates the one-line text card and hands back its CardView root with the body text view.
 * inflate fails fast with a NullPointerException naming the id if the body view is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.torneto.wellness.R;

/**
 * A card that shows one line of text.
 */
public final class CardWithTextBinding implements ViewBinding {
   public final CardView rootView;
   public final TextView cardWithTextBody;

   public CardWithTextBinding(CardView rootView, TextView cardWithTextBody) {
      this.rootView = rootView;
      this.cardWithTextBody = cardWithTextBody;
   }

   /**
    * The root is cast to CardView after the lookup, so a layout whose root is another type fails
    * with a ClassCastException, after the root may already have been added to parent.
    */
   public static CardWithTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.card_with_text, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      TextView body = ViewBindings.findChildViewById(root, R.id.card_with_text_body);
      if (body == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.card_with_text_body)));
      }
      return new CardWithTextBinding((CardView)root, body);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
