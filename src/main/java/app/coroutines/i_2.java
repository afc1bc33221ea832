package app.coroutines;

import kotlinx.coroutines.CompletableJob;

/** kotlinx.coroutines' CompletableJob under its shrunk name. */
public class i_2 extends s0_2 {
    public i_2(CompletableJob job) {
        super(job);
    }
}
