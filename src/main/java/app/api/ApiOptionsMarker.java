/*
 * Marks a type as Play services API options that callers need not supply.
 */
package app.api;

public interface ApiOptionsMarker extends com.google.android.gms.common.api.Api.ApiOptions.NotRequiredOptions {}
