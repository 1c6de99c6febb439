package app.di2;

import android.content.Context;

import edu.torneto.wellness.MainActivity;

import c.b_2;

public class ActivityContextCallback implements b_2 {
    public final HiltActivityBase activity;

    public ActivityContextCallback(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // Runs the injection once per activity. The cast requires the activity to be a
        // MainActivity.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MainActivityInjector) this.activity.m()).injectMainActivity((MainActivity) this.activity);
        }
    }
}
