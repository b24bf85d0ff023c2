// Host stand-in written for this mod, not the host's code: a data provider that the generator runs.
package net.minecraft.data;

public interface DataProvider {
    void run();
}
