package options;

/** How a {@link toast.ToastLayout#resolve} lookup runs. */
public final class ResolveOptions {
}
