/*
 * Inflates the sign-in dialog and, once in the private constructor, looks up its banner, header,
 * username and password inputs, status text, progress bar, sign-in button and footer. inflate is
 * the only way to get an instance.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import edu.torneto.wellness.R;

/**
 * Binding of the sign-in dialog (layout secure_login).
 */
public final class SecureLoginBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView osuSignInBannerImage;
    public final TextView headerText;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public final Button signInButton;
    public final TextView footerText;

    /**
     * No lookup result is checked. An id missing from the layout leaves that field null, and the
     * NullPointerException surfaces only where that field is first used.
     */
    private SecureLoginBinding(LinearLayout root) {
        this.root = root;
        this.osuSignInBannerImage = root.findViewById(R.id.secure_login_banner_image);
        this.headerText = root.findViewById(R.id.secure_login_header_text);
        this.usernameInput = root.findViewById(R.id.secure_login_username);
        this.passwordInput = root.findViewById(R.id.secure_login_password);
        // The field named errorText is bound to the secure_login_status_text view.
        this.errorText = root.findViewById(R.id.secure_login_status_text);
        this.progressBar = root.findViewById(R.id.secure_login_progress_bar);
        this.signInButton = root.findViewById(R.id.secure_login_sign_in_button);
        this.footerText = root.findViewById(R.id.secure_login_footer_text);
    }

    /**
     * The root must be a LinearLayout, or the cast throws after the root may already sit in
     * parent.
     */
    public static SecureLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.secure_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SecureLoginBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
