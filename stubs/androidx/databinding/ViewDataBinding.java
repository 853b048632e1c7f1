// Stand-in for the androidx.databinding runtime, which no registry serves: only what the bindings call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings. Unlike the library, a rebind runs at once rather than on the
 * next frame.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    private final BaseObservable[] mLocalFieldObservers;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new BaseObservable[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Watches the observable bound at localFieldId; a change it reports goes to onFieldChange and,
     * when that says so, rebinds. A replaced observable is no longer listened to.
     */
    protected boolean updateRegistration(int localFieldId, BaseObservable observable) {
        if (mLocalFieldObservers[localFieldId] == observable) {
            return false;
        }
        mLocalFieldObservers[localFieldId] = observable;
        if (observable != null) {
            observable.addOnPropertyChangedCallback((sender, fieldId) -> {
                if (mLocalFieldObservers[localFieldId] == sender && onFieldChange(localFieldId, sender, fieldId)) {
                    requestRebind();
                }
            });
        }
        return true;
    }

    /**
     * Collects the root (tagged layout/NAME_0) and each view tagged binding_N at index N.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        if (isRoot && tag.startsWith("layout")) {
            bindings[Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1))] = view;
        } else if (tag.startsWith("binding_")) {
            bindings[Integer.parseInt(tag.substring("binding_".length()))] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, false);
            }
        }
    }

    public static class IncludedLayouts {
    }
}
