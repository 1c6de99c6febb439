/*
 * Combines three LiveData callbacks in one class, with the constructor overload choosing the type.
 * The overloads take a CoreActivity with a NavController (type 0), an alumni-auth username
 * fragment with its info-cell binding (type 1), or a pager-card binding with a fragment (type 2).
 * The owner and argument fields keep whatever the overload received, and onChanged casts them back
 * for that type. Type 0 forwards an emitted HashSet to setupAppBarDestinations. Types 1 and 2 read
 * only the first AlumniAuthData of an emitted list, to fill the username screen's texts or to
 * build the intro pager adapter.
 */
package activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;

import edu.torneto.ohiostatecore.authentication.AlumniAuthData;
import edu.torneto.ohiostatecore.authentication.AlumniAuthUsernameFragment;

import app.fragment.IntroPagerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import viewbinding.InfoCellBinding;
import viewbinding.PagerCardBinding;

import java.util.HashSet;
import java.util.List;

public final class LiveDataObserver implements Observer {
    /**
     * Set only by the constructors, to 0, 1 or 2; it decides how owner and argument are cast back.
     */
    public final int type;
    public final Object owner;
    public final Object argument;

    @Override
    public final void onChanged(Object t) {
        // The default branch serves type 2, the pager-card overload.
        switch (type) {
            case 0: {
                CoreActivity activity = (CoreActivity) this.owner;
                NavController controller = (NavController) this.argument;
                HashSet set = (HashSet) t;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.setupAppBarDestinations(controller, set);
                return;
            }
            case 1: {
                AlumniAuthUsernameFragment usernameFragment = (AlumniAuthUsernameFragment) this.owner;
                InfoCellBinding secureBinding = (InfoCellBinding) this.argument;
                List<AlumniAuthData> alumniDataList = (List) t;
                int i = AlumniAuthUsernameFragment.classInitToken;
                Intrinsics.checkNotNullParameter(usernameFragment, "this$0");
                Intrinsics.checkNotNullParameter(secureBinding, "$secureBinding");
                Intrinsics.checkNotNullExpressionValue(alumniDataList, "alumniDataList");
                // firstOrNull gives null for an empty list, so an empty emission leaves the views
                // as they were, and entries after the first are ignored.
                AlumniAuthData alumniData = (AlumniAuthData) CollectionsKt.firstOrNull((List) alumniDataList);
                if (alumniData != null) {
                    usernameFragment.showMessage(alumniData.getUsernameViewTitle());
                    ((TextInputLayout) secureBinding.imageView).setHelperText(alumniData.getUsernameViewUsernamePrompt());
                    secureBinding.subtitleView.setText(alumniData.getHelpText());
                    return;
                }
                return;
            }
            default: {
                PagerCardBinding secureBinding2 = (PagerCardBinding) this.owner;
                Fragment fragment = (Fragment) this.argument;
                List it = (List) t;
                Intrinsics.checkNotNullParameter(secureBinding2, "$secureBinding");
                Intrinsics.checkNotNullParameter(fragment, "$fragment");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                AlumniAuthData data = (AlumniAuthData) CollectionsKt.firstOrNull((List) it);
                if (data != null) {
                    // A new adapter is built on each non-empty emission and replaces whatever
                    // adapter the pager held before.
                    IntroPagerAdapter adapter = new IntroPagerAdapter(data, fragment);
                    ((ViewPager2) secureBinding2.pagerView).setAdapter(adapter);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Type 1: the username fragment and its info-cell binding.
     */
    public LiveDataObserver(AlumniAuthUsernameFragment owner, InfoCellBinding argument) {
        type = 1;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Type 0: the activity and the NavController whose app bar destinations it sets.
     */
    public LiveDataObserver(CoreActivity owner, NavController argument) {
        type = 0;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Type 2: the pager-card binding and the fragment passed to IntroPagerAdapter.
     */
    public LiveDataObserver(PagerCardBinding owner, Fragment argument) {
        type = 2;
        this.owner = owner;
        this.argument = argument;
    }
}
