package camera.quirk;

/** How a loaded resource is decoded (bitmap or animated gif); implemented by the strategies. */
public interface DecodeStrategy {
}
