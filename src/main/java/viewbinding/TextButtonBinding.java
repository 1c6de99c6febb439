/*
 * Wraps an inflated text_button layout so callers reach its ConstraintLayout root and the inner
 * button view directly. The constructor is private, so inflateButton is the way to build one.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.torneto.wellness.R;

/**
 * Binding of layout text_button: a text button centred in a row.
 */
public final class TextButtonBinding implements ViewBinding {
    public final ConstraintLayout constraintRoot;
    public final View contentView;

    private TextButtonBinding(ConstraintLayout constraintRoot) {
        this.constraintRoot = constraintRoot;
        this.contentView = constraintRoot.findViewById(R.id.text_button_button);
    }

    public static TextButtonBinding inflateButton(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, so the cast to
        // ConstraintLayout holds; true would return the parent instead. When attachToParent is
        // true, parent must be non-null for addView.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.text_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TextButtonBinding(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return constraintRoot;
    }
}
