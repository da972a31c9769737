/*
 * A DASH manifest as parsed: its periods, each with its representations and their segment
 * templates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamManifest {
    public final List<Period> periods = new ArrayList<>();

    /* One period of the presentation. */
    public static final class Period {
        public final List<Stream> representations = new ArrayList<>();
    }

    /* A representation with the segment template that indexes it, or null without one. */
    public static final class Stream extends Representation {
        public final DashSegmentTemplate segmentTemplate;

        public Stream(TrackFormat format, DashSegmentTemplate segmentTemplate) {
            super(format);
            this.segmentTemplate = segmentTemplate;
        }
    }
}
