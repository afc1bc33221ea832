/*
 * Bundles several unrelated callbacks into one class, and the mode field together with the target
 * object chooses the behaviour. As a database function, mode 0 treats target as the uploader and
 * POSTs a gzip-compressed JSON batch, turning the HTTP status into a response, and every other
 * mode runs target as SQL and then purges events. As a map-click listener, target is always a
 * route-details activity. As an observer, mode 0 handles location updates, mode 1 starts or stops
 * route tracking and other modes pass a value to the route map. Each mode must be paired with a
 * target of the matching type, or the casts fail.
 */
package app.map.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.MpFish.ObreVia.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.firebase.encoders.EncodingException;
import com.solvivex.toolkitx.maps.activity.StandardActivityWithLocation;
import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;
import com.obrevia.service.TrackingService;

import androidx.core.app.ActivityCompat;
import app.binding.MainBindingBase;
import kotlin.Unit;
import common.Checks;
import dialogs.DialogUtils;
import common.TransportLog;
import app.dialogs.CallbackClickListener;
import app.dialogs.NoOpClickListener;
import encoding.RequestEncoder;
import eventstore.EventDatabase;
import geo.LocationUtils;
import jsonenc.JsonWriterEncoder;
import logging.Logger;
import app.map.ui.MapPathViewModel;
import payload.BatchedRequest;
import payload.ParsedResponse;
import payload.ResponseParser;
import permissions.dispatcher.PermissionUtils;
import app.routedetails.PointPositionUpdater;
import app.map.listeners2.MapValueCallback;
import streetview.MapHost;
import transport.CctUploader;
import app.util.AppUtils;
import util.CompatUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared handler whose behaviour is selected by mode: uploading a transport request, cleaning up stored events,
 * handling map clicks and observing location, tracking and map value changes.
 */
public final class MultiTaskHandler implements Observer, EventDatabase.DatabaseFunction, MapHost.MapClickListener {
	/**
	 * Chooses the branch in apply and onChanged, while onMapClick ignores it.
	 */
	public final int mode;
	/**
	 * Its real type depends on mode and on which method runs: uploader, SQL string or one of
	 * several activities.
	 */
	public final Object target;

	public MultiTaskHandler(Object obj, int mode) {
		this.mode = mode;
		this.target = obj;
	}

	@Override
	public Object apply(Object obj) {
		try {
			switch (mode) {
				case 0:
					CctUploader backend = (CctUploader) target;
					CctUploader.Request request = (CctUploader.Request) obj;
					Objects.requireNonNull(backend);
					TransportLog.debug("CctTransportBackend", "Making request to: %s", request.url);
					// openConnection does not connect yet, and the connection opens when the
					// output stream is requested below.
					HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
					// The connect timeout is fixed at 30000 ms, while the read timeout comes from
					// the uploader.
					httpURLConnection.setConnectTimeout(30000);
					httpURLConnection.setReadTimeout(backend.readTimeout);
					httpURLConnection.setDoOutput(true);
					// Redirects are not followed here, so a 301, 302 or 307 is returned with its
					// Location URL for the caller to handle.
					httpURLConnection.setInstanceFollowRedirects(false);
					httpURLConnection.setRequestMethod("POST");
					httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
					// These headers declare a gzip-compressed JSON body and accept a gzip reply,
					// so the body written below must match them.
					httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
					httpURLConnection.setRequestProperty("Content-Type", "application/json");
					httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
					String apiKey = request.apiKey;
					// The API key header is sent only when the request carries a key.
					if (apiKey != null) {
						httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
					}
					// The nested blocks close the gzip stream and then the raw stream even when
					// encoding fails, and they attach any close error to the first error as a
					// suppressed exception, as try-with-resources would.
					try {
						OutputStream outputStream = httpURLConnection.getOutputStream();
						try {
							GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
							try {
								RequestEncoder encoder = backend.encoder;
								BatchedRequest body = request.body;
								BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
								((JsonWriterEncoder) encoder).encode(body, bufferedWriter);
							} catch (Throwable encodeError) {
								try {
									gZIPOutputStream.close();
								} catch (Throwable closeError) {
									encodeError.addSuppressed(closeError);
								}
								throw encodeError;
							}
							// Closing the gzip stream finishes the compressed data and also closes
							// the connection stream it wraps.
							gZIPOutputStream.close();
						} catch (Throwable streamError) {
							if (outputStream != null) {
								try {
									outputStream.close();
								} catch (Throwable closeError) {
									streamError.addSuppressed(closeError);
								}
							}
							throw streamError;
						}
						if (outputStream != null) {
							outputStream.close();
						}
					} catch (ConnectException | UnknownHostException e) {
						TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
						return new CctUploader.Response(500, null, 0L);
					} catch (EncodingException | IOException e) {
						TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
						return new CctUploader.Response(400, null, 0L);
					}
					// Every response has a wait time of 0 except a 200 whose body was parsed.
					int responseCode = httpURLConnection.getResponseCode();
					TransportLog.info("CctTransportBackend", "Status Code: " + responseCode);
					TransportLog.info("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
					TransportLog.info("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
					if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
						String headerField = httpURLConnection.getHeaderField("Location");
						// new URL throws if the Location header is missing or malformed, and that
						// exception leaves through the outer catch.
						return new CctUploader.Response(responseCode, new URL(headerField), 0L);
					} else if (responseCode != 200) {
						return new CctUploader.Response(responseCode, null, 0L);
					} else {
						CctUploader.Response response;
						try (InputStream inputStream = httpURLConnection.getInputStream()) {
							// The reply is decompressed only when the server labels it gzip and is
							// read as is otherwise.
							InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
							try {
								// Only waitMillis is kept from the parsed body; for example, a 200
								// whose body parses to a wait of 5000 yields Response(200, null,
								// 5000).
								response = new CctUploader.Response(responseCode, null, ((ParsedResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream)))).waitMillis);
							} catch (Throwable parseError) {
								if (gZIPInputStream != null) {
									try {
										gZIPInputStream.close();
									} catch (Throwable closeError) {
										parseError.addSuppressed(closeError);
									}
								}
								throw parseError;
							}
							if (gZIPInputStream != null) {
								gZIPInputStream.close();
							}
						}
						return response;
					}
				default:
					// Any mode other than 0 is the database cleanup: the SQL in target runs first,
					// then events with 16 or more attempts are deleted, and the result is null.
					String sql = (String) target;
					SQLiteDatabase database = (SQLiteDatabase) obj;
					database.compileStatement(sql).execute();
					database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
					return null;
			}
		} catch (Throwable thrown) {
			// A checked exception from either branch is rethrown as itself, neither wrapped nor
			// declared, so callers see its original type.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
		RouteDetailsActivity routeDetailsActivity = (RouteDetailsActivity) target;
		Checks.checkParameterNotNull(routeDetailsActivity, "this$0");
		Checks.checkParameterNotNull(latLng, "latlng");
		// Each map click asks for confirmation: yes runs PointPositionUpdater for the clicked
		// position, and cancel does nothing.
		PointPositionUpdater pointPositionUpdater = new PointPositionUpdater(routeDetailsActivity, latLng);
		AlertDialog.Builder builder = new AlertDialog.Builder(routeDetailsActivity);
		builder.setMessage(R.string.text_move_point);
		builder.setPositiveButton(android.R.string.yes, new CallbackClickListener(pointPositionUpdater));
		builder.setNegativeButton(android.R.string.cancel, NoOpClickListener.instance);
		builder.show();
	}

	@Override
	public void onChanged(Object obj) {
		switch (mode) {
			case 0:
				StandardActivityWithLocation standardActivityWithLocation = (StandardActivityWithLocation) target;
				Location location = (Location) obj;
				Checks.checkParameterNotNull(standardActivityWithLocation, "this$0");
				Logger logger = Logger.instance;
				logger.log("update location - " + location);
				Checks.checkExpressionNotNull(location, "location");
				// When the location converts to coordinates, the searching snackbar is dismissed
				// and the activity gets the location.
				LatLng position = LocationUtils.toLatLng(location);
				if (position != null) {
					logger.log("update location position - " + position);
					BaseTransientBottomBar snackbar = standardActivityWithLocation.snackbar;
					if (snackbar != null) {
						snackbar.dismiss();
					}
					standardActivityWithLocation.onLocationReceived(location);
				}
				// For an unknown location, a new search starts if permissions are held. Otherwise
				// a rationale dialog appears when Android advises one, and failing that the
				// permissions are requested with request code 1.
				if (!LocationUtils.isKnown(location)) {
					String[] permissions = LocationPermissions.REQUIRED;
					if (PermissionUtils.hasSelfPermissions(standardActivityWithLocation, Arrays.copyOf(permissions, permissions.length))) {
						standardActivityWithLocation.startLocationSearch();
						return;
					} else if (PermissionUtils.shouldShowRequestPermissionRationale(standardActivityWithLocation, Arrays.copyOf(permissions, permissions.length))) {
						PermissionRequester requester = new PermissionRequester(standardActivityWithLocation);
						// The two dialog callbacks proceed with or cancel the pending request, and
						// each returns Unit because the helper takes Kotlin functions.
						DialogUtils.showDialog(standardActivityWithLocation, standardActivityWithLocation.getString(R.string.text_permission_location), () -> { requester.proceed(); return Unit.INSTANCE; }, () -> { requester.cancel(); return Unit.INSTANCE; });
						return;
					} else {
						ActivityCompat.requestPermissions(standardActivityWithLocation, permissions, 1);
						return;
					}
				}
				return;
			case 1:
				MainActivity mainActivity = (MainActivity) target;
				Long routeId = (Long) obj;
				Checks.checkParameterNotNull(mainActivity, "this$0");
				MapPathViewModel locationViewModel = mainActivity.getLocationViewModel();
				MainBindingBase mainBindingBase = mainActivity.dataBinding;
				if (mainBindingBase == null) {
					Checks.throwUninitialized("dataBinding");
					// The throw ends the branch even if throwUninitialized returns.
					throw null;
				}
				Objects.requireNonNull(locationViewModel);
				// A null route id means tracking stopped, so the blink animation is removed and
				// the screen may sleep again.
				if (routeId == null) {
					mainBindingBase.actionButton.setAnimation(null);
					mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					return;
				}
				// A route id makes the button blink, keeps the screen on and starts
				// TrackingService in the foreground; for example, id 42 is sent as the long extra
				// route=42.
				Animation loadAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.blink);
				mainBindingBase.actionButton.setAnimation(loadAnimation);
				mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				Intent intent = new Intent(mainActivity, TrackingService.class).putExtra("route", routeId.longValue());
				Checks.checkExpressionNotNull(intent, "Intent(activity, Trackin\u2026utExtra(\"route\", routeId)");
				CompatUtils.startForegroundService(mainActivity, intent);
				return;
			default:
				RouteDetailsActivity routeDetailsActivity = (RouteDetailsActivity) target;
				Integer num = (Integer) obj;
				Checks.checkParameterNotNull(routeDetailsActivity, "this$0");
				SupportMapFragment supportMapFragment = routeDetailsActivity.mapFragment;
				// The route-details map fragment must already exist when this mode's observer
				// fires.
				Checks.checkNotNull(supportMapFragment);
				supportMapFragment.getMapAsync(new MapValueCallback(num, 1));
				return;
		}
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the throwable is thrown unchanged. The
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
