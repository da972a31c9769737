/*
 * The part of the React host that the host registry attaches.
 */
package unnamed;

public final class HostComponent {
}
