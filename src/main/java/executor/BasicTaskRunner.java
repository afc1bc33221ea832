/*
 * Adapts DefaultTaskExecutor to TaskRunner: isReady reports whether the caller is on the main
 * thread, post hands work to the main looper, and execute sends it to the disk-IO pool.
 */
package executor;

import androidx.arch.core.executor.DefaultTaskExecutor;

import tasks.TaskRunner;

/** androidx.arch's DefaultTaskExecutor under the names of TaskRunner. */
public class BasicTaskRunner extends TaskRunner {
    private final DefaultTaskExecutor executor = new DefaultTaskExecutor();

    @Override
    public boolean isReady() {
        return executor.isMainThread();
    }

    @Override
    public void post(Runnable runnable) {
        executor.postToMainThread(runnable);
    }

    @Override
    public void execute(Runnable runnable) {
        executor.executeOnDiskIO(runnable);
    }
}
