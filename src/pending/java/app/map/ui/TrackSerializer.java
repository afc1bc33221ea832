package app.map.ui;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;

import mapping.IdExtractor;
import app.route2.Route;
import trackfile.TrackPoint;
import trackfile.TrackData;
import trackfile.TrackFileFormat;

import org.w3c.dom.Document;

/**
 * Two roles in one class: pulls the id out of a Route, and writes TrackData to a binary stream.
 */
public final class TrackSerializer implements IdExtractor, TrackFileFormat.Writer<TrackData> {
    public static final TrackSerializer KEY_MAPPER = new TrackSerializer();
    public static final TrackSerializer WRITER = new TrackSerializer();

    @Override
    public final Object apply(Object obj) {
        Route route = (Route) obj;
        if (route == null) {
            // A null route maps to a null key instead of throwing.
            return null;
        }
        return route.id;
    }

    @Override
    public final void write(TrackData trackData, DataOutput dataOutput) throws IOException {
        TrackData data = trackData;
        Collection<TrackPoint> collection = data.points;
        // Layout is the point count, each point, then a presence flag and the document only if
        // present; a reader must read in the same order.
        TrackFileFormat.writeCount(collection.size(), dataOutput);
        for (TrackPoint trackPoint : collection) {
            trackPoint.write(dataOutput);
        }
        Document document = data.document;
        dataOutput.writeBoolean(document != null);
        if (document != null) {
            TrackFileFormat.writeDocument(document, dataOutput);
        }
    }
}
