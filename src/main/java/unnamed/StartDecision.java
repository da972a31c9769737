/*
 * What the mirror view does when it starts in game mode: use ARCore, wait for ARCore's check, or
 * use the camera mirror.
 */
package unnamed;

public enum StartDecision { ARCORE, WAIT, MIRROR }
