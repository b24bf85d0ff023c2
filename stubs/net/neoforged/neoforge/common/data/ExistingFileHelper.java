// Host stand-in written for this mod, not the host's code: the helper that checks existing resource files.
package net.neoforged.neoforge.common.data;

/**
 * Handed to the providers. The stand-in has no game resources to check against, so it checks
 * nothing.
 */
public class ExistingFileHelper {
}
