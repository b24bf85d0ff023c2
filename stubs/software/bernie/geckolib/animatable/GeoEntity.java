// Host stand-in written for this mod, not the host's code: GeckoLib's animatable entity marker.
package software.bernie.geckolib.animatable;

/** An entity animated by GeckoLib. */
public interface GeoEntity extends GeoAnimatable {
}
