package binding;

import androidx.viewbinding.ViewBinding;

/** A generated view binding (bind() result) that a page or dialog keeps. */
public interface ViewBindingHolder extends ViewBinding {
}
