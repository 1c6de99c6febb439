package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import edu.torneto.wellness.R;

/**
 * Binding of layout alumni_sign_in_landing: the alumni intro pager and the button that starts
 * the sign-in.
 */
public final class AlumniSignInLandingBinding implements ViewBinding {
    public final View root;
    public final ViewPager2 alumniSignInLandingPager;
    public final MaterialButton alumniAuthPasswordButton;

    private AlumniSignInLandingBinding(View root, ViewPager2 alumniSignInLandingPager, MaterialButton alumniAuthPasswordButton) {
        this.root = root;
        this.alumniSignInLandingPager = alumniSignInLandingPager;
        this.alumniAuthPasswordButton = alumniAuthPasswordButton;
    }

    public static AlumniSignInLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alumni_sign_in_landing, parent, attachToParent);
        return new AlumniSignInLandingBinding(root,
                root.findViewById(R.id.alumni_sign_in_landing_pager),
                root.findViewById(R.id.alumni_auth_password_button));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
