package app.scalebar;

/**
 * Computes the length and label of the scale bar in metric or imperial units.
 */
public class ScaleBarCalculator {
	
	/**
	 * Both tables must stay in ascending order because the search walks down from the last entry.
	 * Imperial steps are in feet, with 5280 feet to a mile.
	 */
	public static final float[] METRIC_STEPS = {
		0.2f, 0.5f, 1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000,
		50000, 100000, 200000, 500000, 1000000, 2000000
	};
	
	public static final float[] IMPERIAL_STEPS = {
		1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5280, 10560, 26400, 52800, 
		105600, 264000, 528000, 1056000, 2640000, 5280000, 10560000
	};
	
	// Maximum length of the bar in pixels
	public int startIndex = 0;
	// Zoom level for which last calculation ran
	public float lastZoom = -1;
	// Latitude for which last calculation ran
	public double lastLatitude = -100;
	// Divides the ground resolution
	public final float pixelScale;

	/**
	 * @param scale Divides the ground resolution.
	 */
	public ScaleBarCalculator(float scale) {
		pixelScale = scale;
	}
	
	/**
	 * Returns the scale and label to use for scale bar
	 * @param isMetric Metric or Imperial
	 * @return Class encapsulating scale bar information, or null for an invalid zoom or latitude
	 */
	public ScaleBarLength computeScaleBar(boolean isMetric) {
		float zoom = lastZoom;
		double lat = lastLatitude;
		float meters = 0;
		// The initial lastZoom of -1 and lastLatitude of -100 fail this check, so null is returned
		// until both are set.
		if (zoom < 0 || Math.abs(lat) > 90) return null; // Invalid parameters
		// Ground resolution at the equator for zoom level 0, in meters or feet per pixel
		double groundResolution = isMetric ? 156543.03 : 513592.62;
		float[] STEPS = isMetric ? METRIC_STEPS : IMPERIAL_STEPS;
		double scaledResolution = groundResolution / pixelScale;
		// Ground units per pixel at the given zoom and latitude
		double unitsPerPixel = Math.cos(Math.PI * lat / 180) * scaledResolution / Math.pow(2, zoom);
		
		// Walks down from the largest step until one fits within startIndex pixels
		int index = STEPS.length;
		double pixels;
		// The first pixels value only forces entry. The loop stops at the largest step no longer
		// than startIndex pixels, or at the smallest step if none fits.
		for (pixels = startIndex + 1; pixels > startIndex && index > 0; pixels = Math.abs(meters / unitsPerPixel)) {
			index--;
			meters = STEPS[index];
		}
		// Save current parameters for future use
		lastZoom = zoom;
		lastLatitude = lat;
		
		String label;
		if (isMetric)
			label = (meters < 1) ? (int)(meters * 100) + " cm" : (
				(meters < 1000) ? (int)meters + " m" : ((int)meters / 1000 + " km"));
		else
			label = (meters < 5280) ? (int)meters + " ft" : ((int)meters / 5280 + " mi");
		
		return new ScaleBarLength(label, (float)pixels);
	}
}
