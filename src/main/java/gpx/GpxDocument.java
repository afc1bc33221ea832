/*
 * Builds a document from a GPX stream in one pass of a pull parser: read walks the whole input and
 * hands each wpt, trk or rte start tag to a reader that consumes events up to that element's end
 * tag. Track and route readers pass their points to readPoint, and all three share nextInside to
 * know where their element ends. Points, tracks and routes are kept in file order. Readers only
 * look at start tags and skip names they do not know.
 */
package gpx;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/** A GPX 1.1 file: its waypoints (wpt), tracks (trk) and routes (rte). */
public final class GpxDocument {
    /** A track: its name, description and segments of points. */
    public static final class Track {
        String name;
        String description;
        final List<Segment> segments = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<Segment> getSegments() {
            return segments;
        }
    }

    /** A track segment (trkseg). */
    public static final class Segment {
        final List<TrackPoint> points = new ArrayList<>();

        public List<TrackPoint> getPoints() {
            return points;
        }
    }

    /** A route: its name, description and points (rtept). */
    public static final class Route {
        String name;
        String description;
        final List<TrackPoint> points = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<TrackPoint> getPoints() {
            return points;
        }
    }

    /**
     * Filled only by read; the getters return these lists themselves, so changes made by callers
     * alter the document.
     */
    private final List<TrackPoint> points = new ArrayList<>();
    private final List<Track> tracks = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();

    public List<TrackPoint> getPoints() {
        return points;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    /**
     * Any start tag named wpt, trk or rte is taken at whatever depth it appears, without a
     * namespace check; tags inside a track or route are consumed by their readers and never reach
     * this loop.
     */
    public static GpxDocument read(InputStream input) throws IOException {
        GpxDocument document = new GpxDocument();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // Namespace processing makes getName return the local name, so prefixed tags such as
            // gpx:wpt still match.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(input, null);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "wpt":
                        document.points.add(readPoint(parser));
                        break;
                    case "trk":
                        document.tracks.add(readTrack(parser));
                        break;
                    case "rte":
                        document.routes.add(readRoute(parser));
                        break;
                }
            }
        } catch (XmlPullParserException | NumberFormatException e) {
            // Malformed XML and unparseable numbers both surface as this IOException, and nothing
            // partially read is returned.
            throw new IOException("not a GPX file", e);
        }
        return document;
    }

    private static Track readTrack(XmlPullParser parser) throws IOException, XmlPullParserException {
        Track track = new Track();
        int depth = parser.getDepth();
        while (nextInside(parser, depth)) {
            if (parser.getEventType() != XmlPullParser.START_TAG) continue;
            switch (parser.getName()) {
                case "name":
                    track.name = parser.nextText().trim();
                    break;
                case "desc":
                    track.description = parser.nextText().trim();
                    break;
                case "trkseg":
                    // Each trkseg start opens a new segment; its end tag is not watched.
                    track.segments.add(new Segment());
                    break;
                case "trkpt":
                    // A trkpt before any trkseg gets an implicit segment, and later points join
                    // the most recent segment, so <trkpt/><trkseg><trkpt/> gives two segments of
                    // one point each.
                    if (track.segments.isEmpty()) track.segments.add(new Segment());
                    track.segments.get(track.segments.size() - 1).points.add(readPoint(parser));
                    break;
            }
        }
        return track;
    }

    private static Route readRoute(XmlPullParser parser) throws IOException, XmlPullParserException {
        Route route = new Route();
        int depth = parser.getDepth();
        while (nextInside(parser, depth)) {
            if (parser.getEventType() != XmlPullParser.START_TAG) continue;
            switch (parser.getName()) {
                case "name":
                    route.name = parser.nextText().trim();
                    break;
                case "desc":
                    route.description = parser.nextText().trim();
                    break;
                case "rtept":
                    route.points.add(readPoint(parser));
                    break;
            }
        }
        return route;
    }

    /** Reads a point element; children of its extensions are read too, so a speed there counts. */
    private static TrackPoint readPoint(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The parser is on the point's start tag, which carries lat and lon; a non-numeric value
        // throws NumberFormatException, which read turns into IOException.
        TrackPoint point = new TrackPoint(Double.parseDouble(parser.getAttributeValue(null, "lat")),
                Double.parseDouble(parser.getAttributeValue(null, "lon")));
        // Depth is taken while still on the point's start tag, so the loop runs until that element
        // closes.
        int depth = parser.getDepth();
        while (nextInside(parser, depth)) {
            if (parser.getEventType() != XmlPullParser.START_TAG) continue;
            switch (parser.getName()) {
                case "time":
                    // nextText reads a text-only element and leaves the parser on its end tag, one
                    // level deeper than the point, so the loop goes on.
                    point.time = parseTime(parser.nextText().trim());
                    break;
                case "ele":
                    point.length = new Length(Double.parseDouble(parser.nextText().trim()));
                    break;
                case "speed":
                    point.speed = new Speed(Double.parseDouble(parser.nextText().trim()));
                    break;
                case "hdop":
                    point.accuracy = Double.parseDouble(parser.nextText().trim());
                    break;
                case "type":
                    point.type = parser.nextText().trim();
                    break;
                case "name":
                    point.name = parser.nextText().trim();
                    break;
                case "desc":
                    point.text = parser.nextText().trim();
                    break;
                case "cmt":
                    String comment = parser.nextText().trim();
                    // desc overwrites unconditionally while cmt fills only an empty field, so desc
                    // wins whichever comes first.
                    if (point.text == null) point.text = comment;
                    break;
            }
        }
        return point;
    }

    /** Advances the parser; false once it reaches the end tag of the element at depth. */
    private static boolean nextInside(XmlPullParser parser, int depth) throws IOException, XmlPullParserException {
        int event = parser.next();
        // At an END_TAG getDepth is the closing element's own depth, so the first end tag at this
        // depth closes the element the caller started in; descendants close deeper.
        return event != XmlPullParser.END_DOCUMENT && !(event == XmlPullParser.END_TAG && parser.getDepth() == depth);
    }

    /**
     * A time that does not parse leaves the field null instead of failing the file.
     */
    private static ZonedDateTime parseTime(String text) {
        try {
            return ZonedDateTime.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Reports counts only, e.g. GpxDocument(points=2, tracks=1, routes=0).
        return "GpxDocument(points=" + points.size() + ", tracks=" + tracks.size() + ", routes=" + routes.size() + ")";
    }
}
