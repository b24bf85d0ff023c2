// Host stand-in written for this mod, not the host's code: the marker of events fired on a mod's bus.
package net.neoforged.fml.event;

/** Marks an event that fires on the mod bus rather than the game bus. */
public interface IModBusEvent {
}
