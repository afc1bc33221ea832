package core;

import java.util.concurrent.Callable;

import tasks.TaskCompletionSource;

/** Runs the callable and completes the source with its result or its exception. */
public final class CompletingRunnable implements Runnable {
    public final Callable callable;
    public final TaskCompletionSource source;

    public CompletingRunnable(Callable callable, TaskCompletionSource source) {
        this.callable = callable;
        this.source = source;
    }

    @Override
    public void run() {
        // Checked and runtime exceptions both go to the source, but Errors are not caught and
        // escape run().
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
