/*
 * Joins a few pieces of text into one string.
 */
package unnamed;

/**
 * Static helpers joining strings with Java's + operator; a null piece is written as "null" instead
 * of throwing.
 */
public final class Concat {
    private Concat() {
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * The int is written in decimal: ("n=", 3, ";") gives "n=3;".
     */
    public static String concatInt(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
