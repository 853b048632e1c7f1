/*
 * Binds a confirmation dialog layout (a root ConstraintLayout, a message TextView and two buttons)
 * to a model and a listener. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears those bits under the same lock, copies the
 * model's strings into the views and attaches the click listeners. A button click goes through a
 * numbered OnClickListener into _internalCallbackOnClick, which forwards the current model to
 * whatever listener is set at that moment.
 */
package attendance.aeldata.com.ametattendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import attendance.aeldata.com.ametattendance.BR;
import attendance.aeldata.com.ametattendance.generated.callback.OnClickListener;

public class DialogUserConfirmationBindingImpl extends DialogUserConfirmationBinding implements OnClickListener.Listener {

    /**
     * Both statics are null, so there are no included layouts and no id-only views, and
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogUserConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 binding slots, matching the casts below: 0 is the root, 1 the message text,
        // 2 the first button and 3 the second button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogUserConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Clearing the tags after the views are mapped stops them being taken for binding markers
        // again.
        this.button.setTag(null);
        this.button2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Setting 0x4 makes the first executeBindings run both branches, attaching the listeners
        // and writing the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone already satisfies both masks checked
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id so that the caller knows the variable was not handled.
        if (BR.listener == variableId) {
            setListener((attendance.aeldata.com.ametattendance.dialog.UserConfirmationDialogCallback) variable);
        } else if (BR.model == variableId) {
            setModel((attendance.aeldata.com.ametattendance.dialog.UserConfirmationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable attendance.aeldata.com.ametattendance.dialog.UserConfirmationDialogCallback Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 is in neither mask of executeBindings, so a new listener updates no views.
            // Clicks read mListener at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setModel(@Nullable attendance.aeldata.com.ametattendance.dialog.UserConfirmationModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 selects the branch that copies the model's text into the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together inside the lock. A setter that runs during
            // binding then sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        attendance.aeldata.com.ametattendance.dialog.UserConfirmationDialogCallback listener = mListener;
        java.lang.String cancelBtnValueModelCancelBtn = null;
        java.lang.String messageValueModelMessage = null;
        attendance.aeldata.com.ametattendance.dialog.UserConfirmationModel model = mModel;
        java.lang.String okBtnValueModelOkBtn = null;

        // 0x6 means the model changed or a full invalidation happened. With a null model all three
        // strings stay null, and null is written to the views.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model.message
                messageValueModelMessage = model.message;
                // read model.okBtnText
                okBtnValueModelOkBtn = model.okBtnText;
                // read model.cancelBtnText
                cancelBtnValueModelCancelBtn = model.cancelBtnText;
            }
        }
        // Listeners are attached only on a full invalidation, so they are set once after
        // construction or after an explicit invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback5);
            this.button2.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, okBtnValueModelOkBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, cancelBtnValueModelCancelBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, messageValueModelMessage);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // modelListener
        attendance.aeldata.com.ametattendance.dialog.UserConfirmationDialogCallback modelListener = null;
        // model
        attendance.aeldata.com.ametattendance.dialog.UserConfirmationModel modelModel = mModel;
        // modelListener != null
        boolean modelListenerJavaLangObjectNull = false;


        // mModel is read at click time, so the listener receives the most recently set model,
        // which may be null.
        switch(sourceId) {
            case 1: {
                // modelListener
                modelListener = mListener;
                // modelListener != null
                modelListenerJavaLangObjectNull = (modelListener) != (null);
                // If no listener has been set, the click is ignored.
                if (modelListenerJavaLangObjectNull) {


                    modelListener.userAcceptConfirmation(modelModel);
                }
                break;
            }
            case 2: {
                // modelListener
                modelListener = mListener;
                // modelListener != null
                modelListenerJavaLangObjectNull = (modelListener) != (null);
                if (modelListenerJavaLangObjectNull) {


                    modelListener.userCancelConfirmation(modelModel);
                }
                break;
            }
        }
    }
}
