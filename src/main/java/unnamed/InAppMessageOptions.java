/*
 * What to show in in-app messages: the message categories, or none for the default.
 */
package unnamed;

import java.util.List;

public final class InAppMessageOptions {
    public final List<InAppMessageCategory> categories;

    public InAppMessageOptions(List<InAppMessageCategory> categories) {
        this.categories = categories;
    }
}
