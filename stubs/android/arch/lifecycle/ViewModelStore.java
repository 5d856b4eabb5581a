/*
 * Stand-in for android.arch.lifecycle 1.1.1 (livedata-core, viewmodel), which no registry serves in a
 * version that fits support 28: only the members the support library calls.
 */
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    final Map<String, ViewModel> models = new HashMap<>();

    public final void clear() {
        for (ViewModel model : models.values()) {
            model.onCleared();
        }
        models.clear();
    }
}
