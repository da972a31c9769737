/*
 * A DASH segment URL template. The identifiers $RepresentationID$, $Number$, $Bandwidth$ and
 * $Time$ are replaced by the representation id, segment number, bitrate and segment time; the
 * numeric ones may carry a width format such as $Number%05d$, and $$ stands for a single $.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Parses the template once into parallel lists that pair each identifier with the literal text
 * before it and its printf format, and keeps the trailing literal; buildUri then replays them in
 * order, so each call only formats numbers. For example, seg-$RepresentationID$-$Number%05d$.m4s
 * gives literals seg- and -, formats %d and %05d, and tail .m4s, and buildUri with id v1 and
 * segment 42 yields seg-v1-00042.m4s.
 */
public final class UrlTemplate {
    /** The literal text before each identifier. */
    private final List<String> literals = new ArrayList<>();
    private final List<String> identifiers = new ArrayList<>();
    private final List<String> formats = new ArrayList<>();
    /** The literal text after the last identifier. */
    private final String tail;

    public UrlTemplate(String template) {
        StringBuilder literal = new StringBuilder();
        int i = 0;
        while (i < template.length()) {
            int open = template.indexOf('$', i);
            if (open == -1) {
                literal.append(template, i, template.length());
                break;
            }
            literal.append(template, i, open);
            // An unmatched $ throws, so a lone dollar sign must be written as $$.
            int close = template.indexOf('$', open + 1);
            if (close == -1) {
                throw new IllegalArgumentException("Unclosed identifier in template: " + template);
            }
            String tag = template.substring(open + 1, close);
            // $$ adds a single $ without ending the current literal, so it merges with the text
            // around it.
            if (tag.isEmpty()) {
                literal.append('$');
            } else {
                int percent = tag.indexOf('%');
                String name = percent == -1 ? tag : tag.substring(0, percent);
                String format = percent == -1 ? "%d" : tag.substring(percent);
                boolean numeric = name.equals("Number") || name.equals("Bandwidth") || name.equals("Time");
                // The numeric names accept only %d or a zero-padded width such as %05d, and
                // RepresentationID takes no format; anything else, such as $Time%x$ or an unknown
                // name, throws.
                if (!(numeric && format.matches("%(0\\d+)?d")) && !(name.equals("RepresentationID") && percent == -1)) {
                    throw new IllegalArgumentException("Invalid identifier $" + tag + "$ in template: " + template);
                }
                this.literals.add(literal.toString());
                this.identifiers.add(name);
                this.formats.add(format);
                // Cleared so the next identifier's prefix starts empty; whatever remains after the
                // loop becomes the tail.
                literal.setLength(0);
            }
            i = close + 1;
        }
        this.tail = literal.toString();
    }

    public String buildUri(String representationId, long segmentNumber, int bandwidth, long time) {
        StringBuilder uri = new StringBuilder();
        for (int i = 0; i < this.identifiers.size(); i++) {
            uri.append(this.literals.get(i));
            String format = this.formats.get(i);
            switch (this.identifiers.get(i)) {
                case "RepresentationID":
                    uri.append(representationId);
                    break;
                case "Number":
                    // Locale.US keeps the digits ASCII whatever the device locale.
                    uri.append(String.format(Locale.US, format, segmentNumber));
                    break;
                case "Bandwidth":
                    uri.append(String.format(Locale.US, format, bandwidth));
                    break;
                // Only Time reaches here, since the constructor admits no other names.
                default:
                    uri.append(String.format(Locale.US, format, time));
                    break;
            }
        }
        return uri.append(this.tail).toString();
    }
}
