/*
 * The response an HTTP call received.
 */
package unnamed;

public final class HttpResponse {
}
