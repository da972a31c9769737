/*
 * Reads a DASH manifest (MPD) from an XML pull parser: its periods, their representations (id and
 * bandwidth) and each one's segment template. A SegmentTemplate's attributes and timeline apply to
 * the level it stands in (period, adaptation set or representation) and are overridden below it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StreamManifestParser {
    // The argument is where the manifest came from; its URLs are kept as written, not resolved
    // against it.
    public StreamManifestParser(String uri) {
    }

    public StreamManifest parseDocument(XmlPullParser parser) throws XmlPullParserException, IOException {
        StreamManifest manifest = new StreamManifest();
        StreamManifest.Period period = null;
        // The segment template attributes given at each level; "timeline" holds the S entries.
        Map<String, Object>[] levels = new Map[3];
        int level = 0;
        String id = null;
        int bandwidth = 0;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            String name = parser.getName();
            if (event == XmlPullParser.START_TAG) {
                if (name.equals("Period")) {
                    period = new StreamManifest.Period();
                    manifest.periods.add(period);
                    level = 0;
                } else if (name.equals("AdaptationSet")) {
                    level = 1;
                } else if (name.equals("Representation")) {
                    id = parser.getAttributeValue(null, "id");
                    bandwidth = Integer.parseInt(attribute(parser, "bandwidth", "0"));
                    level = 2;
                } else if (name.equals("SegmentTemplate")) {
                    levels[level] = new HashMap<>();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        levels[level].put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                } else if (name.equals("S") && levels[level] != null) {
                    addTimelineEntries(parser, levels[level]);
                }
            } else if (event == XmlPullParser.END_TAG) {
                if (name.equals("Representation")) {
                    period.representations.add(new StreamManifest.Stream(new TrackFormat(id, bandwidth), template(levels)));
                    levels[2] = null;
                    level = 1;
                } else if (name.equals("AdaptationSet") || name.equals("Period")) {
                    levels[level] = null;
                    level = Math.max(level - 1, 0);
                }
            }
        }
        return manifest;
    }

    private static String attribute(XmlPullParser parser, String name, String fallback) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? fallback : value;
    }

    // An S entry: start time t (else where the last one ended), duration d, and r repeats.
    private static void addTimelineEntries(XmlPullParser parser, Map<String, Object> template) {
        List<SegmentTimelineElement> timeline = (List<SegmentTimelineElement>) template.computeIfAbsent("timeline", key -> new ArrayList<>());
        long next = (Long) template.getOrDefault("timelineEnd", 0L);
        long start = Long.parseLong(attribute(parser, "t", Long.toString(next)));
        long duration = Long.parseLong(attribute(parser, "d", "0"));
        int repeats = Math.max(Integer.parseInt(attribute(parser, "r", "0")), 0);
        for (int i = 0; i <= repeats; i++) {
            timeline.add(new SegmentTimelineElement(start + i * duration));
        }
        template.put("timelineEnd", start + (repeats + 1) * duration);
    }

    // The representation's template, its attributes merged over those of the levels above; null
    // when no level has one.
    private static DashSegmentTemplate template(Map<String, Object>[] levels) {
        Map<String, Object> merged = null;
        for (Map<String, Object> level : levels) {
            if (level != null) {
                if (merged == null) {
                    merged = new HashMap<>();
                }
                merged.putAll(level);
            }
        }
        if (merged == null) {
            return null;
        }
        return new DashSegmentTemplate(null, number(merged, "timescale", 1), number(merged, "presentationTimeOffset", 0),
                number(merged, "startNumber", 1), number(merged, "endNumber", -1),
                number(merged, "duration", -9223372036854775807L), (List) merged.get("timeline"), 0,
                urlTemplate(merged, "initialization"), urlTemplate(merged, "media"), 0, 0);
    }

    private static long number(Map<String, Object> template, String name, long fallback) {
        Object value = template.get(name);
        return value == null ? fallback : Long.parseLong((String) value);
    }

    private static UrlTemplate urlTemplate(Map<String, Object> template, String name) {
        Object value = template.get(name);
        return value == null ? null : new UrlTemplate((String) value);
    }
}
