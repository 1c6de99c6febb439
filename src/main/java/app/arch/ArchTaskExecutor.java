package app.arch;

import androidx.activity.result.d_2;

import java.util.concurrent.Executor;

/**
 * Shared task executor that hands every task to a replaceable delegate.
 */
public class ArchTaskExecutor extends d_2 {
    /**
     * Volatile so the unlocked check in getInstance sees a fully constructed instance.
     */
    public static volatile ArchTaskExecutor instance;

    public d_2 delegate;
    // Runs each command through the shared instance's delegate.
    public static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            ArchTaskExecutor.getInstance().delegate.a(command);
        }
    };

    public ArchTaskExecutor() {
        super(1);
        // Every instance starts with a DefaultExecutor delegate until it is replaced.
        delegate = new DefaultExecutor();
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
    public void a(Runnable runnable) {
        delegate.a(runnable);
    }

    @Override
    public boolean c() {
        return delegate.c();
    }

    @Override
    public void d(Runnable runnable) {
        delegate.d(runnable);
    }
}
