/*
 * A piece of text.
 */
package unnamed;

/**
 * Wraps a string; length counts UTF-16 chars, not code points.
 */
public final class TextSequence {
    public final String text;

    public TextSequence(String text) {
        this.text = text;
    }

    public int length() {
        return text.length();
    }
}
