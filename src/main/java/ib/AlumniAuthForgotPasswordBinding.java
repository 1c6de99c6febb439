/*
 * Hand-written view binding for the alumni forgot-password layout, exposing the root, the email
 * field and the submit button. The email field is handed to the ForYouPreviewBinding constructor,
 * and this class then reads the superclass's usernameInput and casts it to its own field.
 */
package ib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import bindings.ForYouPreviewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import edu.torneto.wellness.R;

/**
 * Binding of the alumni forgot-password screen (layout alumni_auth_forgot_password).
 */
public final class AlumniAuthForgotPasswordBinding extends ForYouPreviewBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText alumniAuthForgotPasswordEmail;
    public final MaterialButton alumniAuthForgotPasswordButton;

    private AlumniAuthForgotPasswordBinding(LinearLayout root) {
        super(root.findViewById(R.id.alumni_auth_forgot_password_email));
        this.root = root;
        // The cast needs usernameInput to be a TextInputEditText; any other view makes the
        // constructor throw ClassCastException.
        this.alumniAuthForgotPasswordEmail = (TextInputEditText) usernameInput;
        this.alumniAuthForgotPasswordButton = root.findViewById(R.id.alumni_auth_forgot_password_button);
    }

    public static AlumniAuthForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alumni_auth_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's top view to be a LinearLayout.
        return new AlumniAuthForgotPasswordBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
