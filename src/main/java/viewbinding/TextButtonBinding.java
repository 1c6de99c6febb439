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
        return new TextButtonBinding((ConstraintLayout) inflater.inflate(R.layout.text_button, parent, attachToParent));
    }

    @Override
    public ConstraintLayout getRoot() {
        return constraintRoot;
    }
}
