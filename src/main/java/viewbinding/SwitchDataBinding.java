package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.list.SwitchItem;

import edu.torneto.wellness.R;

/**
 * Abstract data binding for a switch row that holds the root layout, the switch, the status text
 * and a SwitchItem model. inflate creates the concrete SwitchDataBindingImpl, which writes the
 * model into the views.
 */
public abstract class SwitchDataBinding extends ViewDataBinding {
   public static final int modelIndex = 0;
   /**
    * Set through setModel; a null model clears the bound views on the next rebind.
    */
   public SwitchItem model;
   public final Switch toggleSwitch;
   public final TextView statusText;
   public final ConstraintLayout rootLayout;

   public SwitchDataBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, Switch toggleSwitch, TextView statusText) {
      super(component, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.toggleSwitch = toggleSwitch;
      this.statusText = statusText;
   }

   public static SwitchDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false and adds the view itself; the binding is created with a
      // null component.
      View root = inflater.inflate(R.layout.switch_data, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new SwitchDataBindingImpl(null, root);
   }

   public abstract void setModel(SwitchItem model);
}
