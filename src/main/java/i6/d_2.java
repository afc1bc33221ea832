package i6;

/** Crashlytics' analytics listener under a short name; app.crash.CrashlyticsAnalyticsListener is the one implementation. */
public abstract class d_2 implements e6.a_2.b_2 {
}
