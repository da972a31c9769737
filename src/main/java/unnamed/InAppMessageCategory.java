/*
 * Two categories for in-app messages, one of which stands for an unknown category id.
 */
package unnamed;

public enum InAppMessageCategory {
    UnknownInAppMessageCategoryId,
    Transactional,
}
