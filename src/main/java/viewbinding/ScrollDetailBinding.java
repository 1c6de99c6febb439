package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a detail screen inside a ScrollView. Fields are assigned once in the
 * constructor and never change.
 */
public final class ScrollDetailBinding implements ViewBinding {
   public final ScrollView rootView;
   public final MaterialButton actionButton;
   public final TextView headingView;
   public final TextView bodyView;
   public final TextView footerView;
   public final MaterialButton confirmButton;
   public final MaterialButton cancelButton;
   public final TextView labelView;
   public final TextView valueView;
   public final TextView noteView;
   public final TextView extraView;

   public ScrollDetailBinding(ScrollView rootView, MaterialButton actionButton, MaterialCardView headerCard, TextView headingView, TextView bodyCard, TextView bodyView, TextView footerView, MaterialButton confirmButton, LinearLayout buttonLayout, MaterialButton cancelButton, MaterialCardView footerCard, TextView labelView, TextView noteCard, TextView valueView, TextView noteView, TextView extraView) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.headingView = headingView;
      this.bodyView = bodyView;
      this.footerView = footerView;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.labelView = labelView;
      this.valueView = valueView;
      this.noteView = noteView;
      this.extraView = extraView;
   }

   /**
    * Always returns the ScrollView given to the constructor.
    */
   @Override
   public View getRoot() {
      return this.rootView;
   }
}
