package breadcrumbs;

/** Crashlytics' BreadcrumbSource: hands its breadcrumbs to a registered handler. */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
