/*
 * Builds AlumniAuthPopulateWorker instances for WorkManager through Hilt's assisted factory. Each
 * create call passes the context and worker parameters it receives, plus a repository obtained
 * from the application component's provider on that call.
 */
package app.di2;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import edu.torneto.ohiostatecore.authentication.AlumniAuthPopulateWorker;

public class AlumniAuthWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final WellnessApplicationComponent applicationComponent;

    public AlumniAuthWorkerFactory(WellnessApplicationComponent component) {
        this.applicationComponent = component;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters parameters) {
        WellnessApplicationComponent component = applicationComponent.selfComponent;
        return new AlumniAuthPopulateWorker(context, parameters, component.ohioStateCoreRepository.get());
    }
}
