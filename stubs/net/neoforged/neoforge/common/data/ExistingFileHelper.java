// Host stand-in written for this mod, not the host's code: the helper that checks existing resource files (it checks nothing here).
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
