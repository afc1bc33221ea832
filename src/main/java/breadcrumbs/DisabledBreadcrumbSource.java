package breadcrumbs;

/** Crashlytics' DisabledBreadcrumbSource: sends no breadcrumbs. */
public class DisabledBreadcrumbSource implements BreadcrumbSource {
    /**
     * The handler is dropped, so it is never called.
     */
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
