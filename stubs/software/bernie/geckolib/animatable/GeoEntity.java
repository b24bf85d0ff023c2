// Host stand-in written for this mod, not the host's code: GeckoLib's animatable entity marker.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
