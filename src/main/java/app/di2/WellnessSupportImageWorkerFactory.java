/*
 * Builds WellnessSupportImageWorker instances for WorkManager through Hilt's assisted factory.
 * Each create call passes the given context and parameters, a goals repository the application
 * component creates on that call, and the DAO holder from its provider.
 */
package app.di2;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import edu.torneto.wellnessmodule.worker.WellnessSupportImageWorker;

public class WellnessSupportImageWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final WellnessApplicationComponent applicationComponent;

    public WellnessSupportImageWorkerFactory(WellnessApplicationComponent component) {
        this.applicationComponent = component;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters parameters) {
        WellnessApplicationComponent component = applicationComponent.selfComponent;
        return new WellnessSupportImageWorker(context, parameters, component.createWellnessGoalsRepository(), component.wellnessDaoHolder.get());
    }
}
