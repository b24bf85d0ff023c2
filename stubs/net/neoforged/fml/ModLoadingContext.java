// Host stand-in written for this mod, not the host's code: the loader's record of which mod is loading.
package net.neoforged.fml;

/** Holds the container of the mod whose code the loader is running right now. */
public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private ModContainer activeContainer;

    private ModLoadingContext() {
    }

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The container of the mod being loaded; null outside loading. */
    public ModContainer getActiveContainer() {
        return activeContainer;
    }

    /** Stand-in setter: the host sets the container around the mod's constructor. */
    public void setActiveContainer(ModContainer container) {
        this.activeContainer = container;
    }
}
