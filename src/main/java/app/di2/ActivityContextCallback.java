/*
 * Injects the MainActivity once, the first time its context becomes available. The activity's
 * injected flag stops a second injection, and the cast requires the host to be a MainActivity.
 */
package app.di2;

import android.content.Context;

import edu.torneto.wellness.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class ActivityContextCallback implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityContextCallback(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MainActivityInjector) this.activity.generatedComponent()).injectMainActivity((MainActivity) this.activity);
        }
    }
}
