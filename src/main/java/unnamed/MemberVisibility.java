/*
 * Visibility of a described member.
 */
package unnamed;

public enum MemberVisibility {
    PUBLIC
}
