package app.di2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import edu.torneto.wellnessmodule.worker.WellnessSupportImageWorker;

public class WellnessSupportImageWorkerFactory implements h3.b_2 {
    public final WellnessApplicationComponent applicationComponent;

    public WellnessSupportImageWorkerFactory(WellnessApplicationComponent component) {
        this.applicationComponent = component;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters parameters) {
        // Each call builds a new worker with a fresh goals repository call and a get() on the
        // image provider.
        WellnessApplicationComponent component = applicationComponent.selfComponent;
        return new WellnessSupportImageWorker(context, parameters, component.createWellnessGoalsRepository(), component.imageRepository.get());
    }
}
