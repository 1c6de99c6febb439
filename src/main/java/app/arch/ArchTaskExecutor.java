package app.arch;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * Shared task executor that hands every task to a replaceable delegate.
 */
public class ArchTaskExecutor extends TaskExecutor {
    /**
     * Volatile so the unlocked check in getInstance sees a fully constructed instance.
     */
    public static volatile ArchTaskExecutor instance;

    public TaskExecutor delegate;
    // Runs each command through the shared instance's delegate.
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            ArchTaskExecutor.getInstance().delegate.postToMainThread(command);
        }
    };

    public ArchTaskExecutor() {
        super();
        // Every instance starts with a DefaultExecutor delegate until it is replaced.
        delegate = new DefaultTaskExecutor();
    }

    /**
     * Returns an instance of the task executor.
     *
     * @return The singleton ArchTaskExecutor.
     */
    public static ArchTaskExecutor getInstance() {
        // Fast path without locking once the instance exists.
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    /**
     * These overrides pass each call to the current delegate unchanged.
     */
    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
