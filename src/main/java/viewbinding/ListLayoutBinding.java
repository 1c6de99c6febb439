/*
 * Inflates the full-screen list layout and exposes its LinearLayout root and the RecyclerView
 * inside it. inflateList is the factory; the constructor takes views already found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.torneto.wellness.R;

/**
 * A full-screen list (layout list_layout).
 */
public final class ListLayoutBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final RecyclerView osuRecyclerviewListRecyclerview;

   public ListLayoutBinding(LinearLayout rootView, RecyclerView list) {
      this.rootView = rootView;
      this.osuRecyclerviewListRecyclerview = list;
   }

   /**
    * Attaching happens before the RecyclerView check. When the list view is missing, the root is
    * already in parent and the NullPointerException still reaches the caller.
    */
   public static ListLayoutBinding inflateList(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.list_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      RecyclerView list = ViewBindings.findChildViewById(root, R.id.osu_recyclerview_list_recyclerview);
      if (list == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.osu_recyclerview_list_recyclerview)));
      }
      return new ListLayoutBinding((LinearLayout)root, list);
   }

   /**
    * Returns the LinearLayout root, not the list.
    */
   @Override
   public View getRoot() {
      return rootView;
   }
}
