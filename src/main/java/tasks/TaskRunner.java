package tasks;

/** androidx.arch's TaskExecutor as the files call it: isReady is isMainThread, post is postToMainThread, execute is executeOnDiskIO. */
public abstract class TaskRunner {
    /**
     * True on the main thread, per the mapping in the class comment.
     */
    public abstract boolean isReady();

    public abstract void post(Runnable runnable);

    public abstract void execute(Runnable runnable);
}
