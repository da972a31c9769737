/*
 * Stand-in for Play Billing's in-app message parameters: the category ids whose messages to show.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class InAppMessageParams {
    public final List<Integer> categories;

    private InAppMessageParams(List<Integer> categories) {
        this.categories = categories;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Integer> categories = new ArrayList<>();

        public Builder addInAppMessageCategoryToShow(int category) {
            categories.add(category);
            return this;
        }

        public InAppMessageParams build() {
            return new InAppMessageParams(new ArrayList<>(categories));
        }
    }
}
