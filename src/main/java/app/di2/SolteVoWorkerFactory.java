/*
 * Builds SolteVoWorker instances for WorkManager through Hilt's assisted factory. Each worker gets
 * the context, the worker parameters and a goals repository that the application component creates
 * on each call.
 */
package app.di2;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import edu.torneto.wellnessmodule.worker.SolteVoWorker;

public class SolteVoWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

    public final WellnessApplicationComponent applicationComponent;
    public SolteVoWorkerFactory(WellnessApplicationComponent component) {
        this.applicationComponent = component;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters parameters) {
        WellnessApplicationComponent component = applicationComponent.selfComponent;
        return new SolteVoWorker(context, parameters, component.createWellnessGoalsRepository());
    }
}
