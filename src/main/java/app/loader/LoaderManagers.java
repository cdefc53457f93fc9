package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

/**
 * Combined convenience functions for getting LoaderManagers.
 */
public abstract class LoaderManagers {

    /**
     * Create a new LoaderManager associated with the given LifecycleOwner.
     *
     * @param lifecycleOwner The LifecycleOwner that this LoaderManager should be associated with.
     *                       It must also be a ViewModelStoreOwner.
     * @return a {@link LoaderManagerImpl}
     */
    public static LoaderManager createLoaderManager(LifecycleOwner lifecycleOwner) {
        // The cast throws ClassCastException unless the owner is also a ViewModelStoreOwner;
        // loader state is kept in that owner's ViewModelStore.
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) lifecycleOwner);
    }
}
