package breadcrumbs;

/** Crashlytics' BreadcrumbHandler: receives each breadcrumb. */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
