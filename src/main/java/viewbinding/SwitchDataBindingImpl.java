package viewbinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.list.SwitchItem;

import edu.torneto.wellness.R;

/**
 * Concrete switch binding. setModel, or setVariable with id 6, marks bit 1 dirty and requests a
 * rebind, while invalidateAll marks bit 2. executeBindings copies and clears the flags under the
 * lock, then pushes the model's checked state and title into the switch and the status text.
 */
public class SwitchDataBindingImpl extends SwitchDataBinding {
   public long dirtyFlags = -1L;

   public SwitchDataBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
   }

   private SwitchDataBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      // mapBindings slot 0 is the root ConstraintLayout, slot 1 the status text and slot 2 the
      // switch.
      super(component, root, 0, (ConstraintLayout)bindings[0], (Switch)bindings[2], (TextView)bindings[1]);
      this.rootLayout.setTag(null);
      this.toggleSwitch.setTag(null);
      this.statusText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      // Taking and clearing the flags under the lock means a setModel that lands after this point
      // sets a fresh bit for the next pass instead of being lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean checked = false;
      SwitchItem item = this.model;
      String title = null;
      long changed = 3L & dirty;
      // With a null model the defaults stand, so the switch is unchecked and the text is set to
      // null.
      if (changed != 0L && item != null) {
         checked = item.getChecked();
         title = item.getTitle();
      }

      if (changed != 0L) {
         Switch toggle = this.toggleSwitch;
         // A switch already in the right state is left untouched.
         if (toggle.isChecked() != checked) {
            toggle.setChecked(checked);
         }

         this.statusText.setText(title);
      }

   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only variable id 6 is accepted; any other id returns false to tell the caller it was not
      // handled.
      if (variableId != 6) {
         return false;
      }

      this.setModel((SwitchItem) variable);
      return true;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setModel(SwitchItem model) {
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(6);
      this.requestRebind();
   }
}
