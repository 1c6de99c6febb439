/*
 * Routes each LiveData emission to one of three CoreActivity handlers, chosen by the type fixed at
 * construction. Type 0 casts the value to a Throwable and shows it through the application
 * context. Type 1 casts it to a loading flag; when true, it starts side-panel row loading on
 * tablets and then feature and alumni auth data loading. Any other type casts it to a
 * NavController and sets up app bar destinations without a destination set. Each cast only
 * succeeds if the observed LiveData emits the matching type.
 */
package activity;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import java.util.Objects;

import app.contact.ExtensionsKt;

import androidx.lifecycle.LifecycleOwnerKt;

import app.featureflags.FeatureFlagManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

public final class EventObserver implements Observer {
    public final int type;
    public final CoreActivity activity;

    @Override
    public final void onChanged(Object t) {
        // Only 0 and 1 have their own branches; every other value, negative ones included, falls
        // to the NavController branch.
        switch (type) {
            case 0: {
                Activity activity = this.activity;
                Throwable error = (Throwable) t;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                ExtensionsKt.showError(context, error, false);
                return;
            }
            case 1: {
                CoreActivity activity = this.activity;
                Boolean loading = (Boolean) t;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // A false emission does nothing, so loading runs only on a true value and again on
                // each later true value.
                if (loading.booleanValue()) {
                    if (activity.isTablet) {
                        // Launched in the activity's lifecycle scope, so the row loading is
                        // cancelled when that lifecycle is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SidePanelRowsCoroutineKt.loadSidePanelRows(activity, continuation));
                    }
                    activity.getViewModel().loadFeatures();
                    CoreActivityViewModel viewModel = activity.getViewModel();
                    FeatureFlagManager featureFlagManager = activity.featureFlagManager;
                    // featureFlagManager must be assigned before a true loading value arrives;
                    // otherwise this branch throws the uninitialized-property exception below.
                    if (featureFlagManager != null) {
                        Objects.requireNonNull(viewModel);
                        LoadAlumniAuthDataContinuationKt.loadAlumniAuthData(viewModel, featureFlagManager);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("featureFlagManager");
                        throw null;
                    }
                }
                return;
            }
            default: {
                CoreActivity activity = this.activity;
                NavController controller = (NavController) t;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Passing null gives no destination set; LiveDataObserver type 0 calls the same
                // method with an emitted HashSet.
                activity.setupAppBarDestinations(controller, null);
                return;
            }
        }
    }

    public EventObserver(CoreActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
