/*
 * One HTTP call made by the client.
 */
package unnamed;

public final class HttpCall {
}
