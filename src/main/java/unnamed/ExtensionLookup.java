/*
 * The extension fields known to a parse, handed in by whoever parses. The options message declares
 * no extensions, so its parser reads every field it does not know as an unknown field.
 */
package unnamed;

public final class ExtensionLookup {
}
