package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** kotlinx.coroutines' Job under its shrunk name, over the real job; J(cause) cancels it. */
public class s0_2 {
    public static int e;

    public final Job job;

    public s0_2(Job job) {
        this.job = job;
    }

    public void J(CancellationException cause) {
        job.cancel(cause);
    }

    /** The Job key of a coroutine context; p is its one instance. */
    public static final class b_2 {
        public static final b_2 p = new b_2();

        private b_2() {
        }
    }
}
