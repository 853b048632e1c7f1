// Stand-in for the androidx.databinding runtime, which no registry serves: only what the bindings call.
package androidx.databinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tells its callbacks when a property changes. The callbacks are not serialized with it.
 */
public class BaseObservable implements Serializable {
    private transient List<OnPropertyChangedCallback> mCallbacks;

    public interface OnPropertyChangedCallback {
        void onPropertyChanged(BaseObservable sender, int propertyId);
    }

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new ArrayList<>();
        }
        mCallbacks.add(callback);
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (int i = 0; mCallbacks != null && i < mCallbacks.size(); i++) {
            mCallbacks.get(i).onPropertyChanged(this, fieldId);
        }
    }
}
