package app.coroutines;

import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines' JobImpl under its shrunk name: a new job, the child of parent when given. */
public class u0 extends i_2 {
    public u0(s0_2 parent) {
        super(JobKt.Job(parent == null ? null : parent.job));
    }
}
