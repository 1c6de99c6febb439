/*
 * Wraps an inflated header layout as a ViewBinding whose root is the layout's ConstraintLayout.
 * inflate builds the view detached, adds it to the parent only on request, and constructs the
 * binding with variant 0; the constructor takes two TextViews but keeps only the root and the
 * variant.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.torneto.wellness.R;

public final class RootBinding implements ViewBinding {
    // Both layout variants share this binding and the same root view.
    public final int variant;
    public final ConstraintLayout root;

    /**
     * Both branches store the same root, so the variant only records which layout was used and
     * does not change the result.
     */
    public RootBinding(ConstraintLayout constraintLayout, TextView textView, TextView secondTextView, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.root = constraintLayout;
            return;
        }
        this.root = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Every variant, including 0 from inflate, yields the same stored root.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    public static RootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while the parent still supplies
        // layout params; the parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.root_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RootBinding((ConstraintLayout) root, root.findViewById(R.id.root_header_title), root.findViewById(R.id.root_header_text), 0);
    }
}
