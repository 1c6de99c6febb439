package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import edu.torneto.wellness.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for several small container layouts. The inflate methods inflate a layout,
 * optionally add it to the parent, and look up its one required child, throwing if it is absent.
 * They then call the constructor whose argument types set the variant, and getRoot uses that
 * variant to cast rootView back to the layout's root type.
 */
public final class ContainerBinding implements ViewBinding {
   // Selects which layout the views below belong to.
   public final int variant;
   public final Object rootView;
   /**
    * Holds a TextView, RecyclerView, Button or MaterialButton, depending on the variant.
    */
   public final Object contentView;

   public ContainerBinding(CardView rootView, TextView contentView) {
      this.variant = 1;
      this.rootView = rootView;
      this.contentView = contentView;
   }

   /**
    * Inflates with attachToRoot false and adds the view itself, so the inflated view is the layout
    * root and not the parent. parent must be non-null when attachToParent is true.
    */
   public static ContainerBinding inflateButton(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.text_button, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(root, R.id.text_button_button);
      // A missing child throws NullPointerException naming the resource, after the view may
      // already have been added to the parent.
      if (button == null) {
         String resourceName = root.getResources().getResourceName(R.id.text_button_button);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // Overload resolution picks the MaterialButton constructor over the Button one, so this
      // binding gets variant 4.
      return new ContainerBinding((ConstraintLayout)root, button);
   }

   public static ContainerBinding inflateList(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.osu_recyclerview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      RecyclerView list = (RecyclerView)ViewBindings.findChildViewById(root, R.id.osu_recyclerview_list_recyclerview);
      if (list == null) {
         String resourceName = root.getResources().getResourceName(R.id.osu_recyclerview_list_recyclerview);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The LinearLayout and RecyclerView constructor gives variant 3.
      return new ContainerBinding((LinearLayout)root, list);
   }

   @Override
   public View getRoot() {
      Object root;
      // Variant 1 returns the CardView and 3 the LinearLayout, while 2 and 4 return the
      // ConstraintLayout via getConstraintRoot. Any other value falls through to the ViewPager2
      // cast.
      switch(this.variant) {
      case 0:
         root = this.getConstraintRoot();
         break;
      case 1:
         root = (CardView)this.rootView;
         break;
      case 2:
         root = this.getConstraintRoot();
         break;
      case 3:
         root = (LinearLayout)this.rootView;
         break;
      case 4:
         root = this.getConstraintRoot();
         break;
      default:
         root = (ViewPager2)this.rootView;
      }

      return (View)root;
   }

   public ConstraintLayout getConstraintRoot() {
      Object root;
      switch(this.variant) {
      case 0:
         root = (ConstraintLayout)this.rootView;
         break;
      case 2:
         root = (ConstraintLayout)this.rootView;
         break;
      default:
         root = (ConstraintLayout)this.rootView;
      }

      return (ConstraintLayout)root;
   }

   public ContainerBinding(LinearLayout rootView, RecyclerView contentView) {
      this.variant = 3;
      this.rootView = rootView;
      this.contentView = contentView;
   }

   public ContainerBinding(ConstraintLayout rootView, Button contentView) {
      this.variant = 2;
      this.rootView = rootView;
      this.contentView = contentView;
   }

   public ContainerBinding(ConstraintLayout rootView, MaterialButton contentView) {
      this.variant = 4;
      this.rootView = rootView;
      this.contentView = contentView;
   }
}
