/*
 * Abstract binding for the confirmation dialog layout: it exposes the two buttons and the message
 * text view. It also holds the callback and the UserConfirmationModel, whose setters
 * DialogUserConfirmationBindingImpl supplies. inflate builds the layout, into a parent if one is
 * given, and returns the concrete binding; callers then hand it the model and the listener.
 */
package attendance.aeldata.com.ametattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import attendance.aeldata.com.ametattendance.R;
import attendance.aeldata.com.ametattendance.dialog.UserConfirmationDialogCallback;
import attendance.aeldata.com.ametattendance.dialog.UserConfirmationModel;

/**
 * The views and variables of dialog_user_confirmation; DialogUserConfirmationBindingImpl binds them.
 */
public abstract class DialogUserConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final TextView textView;

    @Nullable
    protected UserConfirmationDialogCallback mListener;

    @Nullable
    protected UserConfirmationModel mModel;

    protected DialogUserConfirmationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button button, Button button2, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.button2 = button2;
        this.textView = textView;
    }

    public abstract void setListener(@Nullable UserConfirmationDialogCallback listener);

    public abstract void setModel(@Nullable UserConfirmationModel model);

    @NonNull
    public static DialogUserConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with root null, no parent
        // layout params are applied to the dialog's top view.
        return new DialogUserConfirmationBindingImpl(null, inflater.inflate(R.layout.dialog_user_confirmation, root, attachToRoot));
    }
}
