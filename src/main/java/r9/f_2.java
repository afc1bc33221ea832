package r9;

import app.coroutines.s0_2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** kotlin.coroutines' CoroutineContext under its shrunk name, over the real context. */
public final class f_2 {
    public final CoroutineContext context;

    public f_2(CoroutineContext context) {
        this.context = context;
    }

    /** The context's Job, or null when it has none. */
    public s0_2 get(s0_2.b_2 key) {
        Job job = context.get(Job.Key);
        return job == null ? null : new s0_2(job);
    }
}
