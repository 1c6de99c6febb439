package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;


import edu.torneto.wellness.R;

/**
 * Concrete binding that maps two views from the layout, clears their tags and registers itself on
 * the root. Each rebind disables the button and clears its text.
 */
public class ButtonDataBindingImpl extends ButtonDataBinding {
   /**
    * Bit 2 marks a full invalidation; the constructor replaces the initial all-ones value with 2.
    */
   public long dirtyFlags = -1L;

   public ButtonDataBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 2, null, null));
   }

   private ButtonDataBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
      // mapBindings slot 0 is the root LinearLayout and slot 1 is the button.
      super(component, root, 0, (Button)bindings[1]);
      this.button.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Mask 3 covers both low bits, so the invalidation set by the constructor or invalidateAll
      // triggers this reset.
      if ((3L & dirty) != 0L) {
         this.button.setEnabled(false);
         this.button.setText(null);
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
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // No variables are declared, so every id is rejected.
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
