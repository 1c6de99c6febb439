/*
 * Inflates the system-message card and binds its five child views. All of them are checked before
 * the binding is built, so a caller never receives one with a missing view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.torneto.wellness.R;

/**
 * The system-message card (layout osu_card_system_message): title, body, link label and dismiss
 * controls.
 */
public final class SystemMessageCardBinding implements ViewBinding {
   public final CardView rootView;
   public final TextView osuCardSystemMessagePrimaryTextview;
   public final TextView osuCardSystemMessageBodyTextview;
   public final TextView osuCardSystemMessageLinkTextview;
   public final Button osuCardSystemMessageDismissButton;
   public final ImageView osuCardSystemMessageDismissImageview;

   public SystemMessageCardBinding(CardView rootView, TextView primary, TextView body, TextView link, Button dismissButton, ImageView dismissImage) {
      this.rootView = rootView;
      this.osuCardSystemMessagePrimaryTextview = primary;
      this.osuCardSystemMessageBodyTextview = body;
      this.osuCardSystemMessageLinkTextview = link;
      this.osuCardSystemMessageDismissButton = dismissButton;
      this.osuCardSystemMessageDismissImageview = dismissImage;
   }

   public static SystemMessageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.osu_card_system_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The order of these ids fixes the index of each view in views, and so the casts and
      // constructor arguments below. Swapping two ids here without reordering the casts hands a
      // view to the wrong field or fails a cast.
      int[] ids = {R.id.osu_card_system_message_primary_textview, R.id.osu_card_system_message_body_textview,
            R.id.osu_card_system_message_link_textview, R.id.osu_card_system_message_dismiss_button,
            R.id.osu_card_system_message_dismiss_imageview};
      View[] views = new View[ids.length];
      // Checks run in array order and stop at the first null, so the exception names the earliest
      // missing id. For example, with the body and link both missing, only
      // osu_card_system_message_body_textview is reported.
      for (int i = 0; i < ids.length; i++) {
         views[i] = ViewBindings.findChildViewById(root, ids[i]);
         if (views[i] == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
         }
      }
      // Each cast relies on the layout giving the id at that index the view type expected there.
      return new SystemMessageCardBinding((CardView)root, (TextView)views[0], (TextView)views[1], (TextView)views[2], (Button)views[3], (ImageView)views[4]);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
