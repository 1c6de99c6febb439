/*
 * Base data binding for a layout whose single bound view is a button, kept in a final field set at
 * construction.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonDataBinding extends ViewDataBinding {
   public final Button button;

   public ButtonDataBinding(Object component, View root, int localFieldCount, Button button) {
      super(component, root, localFieldCount);
      this.button = button;
   }
}
