/*
 * Gives the audio module's system audio manager, through the module that owns it.
 */
package unnamed;

public final class AudioManagerProvider {
    public final ModuleBase owner;

    public AudioManagerProvider(ModuleBase owner) {
        this.owner = owner;
    }
}
