/*
 * Shows an exit prompt as a dialog fragment with two text buttons. createBinding inflates the
 * layout and binds its two TextViews, and initListeners reads the stored binding to attach a click
 * listener to each of them, so it needs createBinding's result to be in place first. onCreate
 * reports an "exit_pop" show event. onCreateDialog installs ExitDialogKeyListener, so releasing
 * the back key finishes the host activity instead of only closing the dialog.
 */
package app.theme.promo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.cool.girl.style.R;

import analytics.Analytics;

import base.BindingDialogFragment;

import databinding.ExitAppDialogFragmentBinding;

import eventparams.EventParams;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppDialog extends BindingDialogFragment {
    public static final int ZERO_FLAG = 0;

    @Override // base.BindingDialogFragment
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Throws at once if the inflater is null, before any layout work.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With attachToRoot false, viewGroup only supplies layout parameters and the caller
        // attaches the view.
        View inflate = layoutInflater.inflate(R.layout.exit_app_dialog_fragment, viewGroup, false);
        // id is reassigned before each lookup, so the exception names the first view that is
        // missing; for example, if noTV exists but okTV does not, id holds R.id.okTV when the
        // throw runs.
        int id = R.id.noTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (textView != null) {
            id = R.id.okTV;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (textView2 != null) {
                // The root must be a FrameLayout, or this cast fails.
                return new ExitAppDialogFragmentBinding((FrameLayout) inflate, textView, textView2);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // base.BindingDialogFragment
    public final void initListeners() {
        ViewBinding viewBinding = this.binding;
        // Throws if the binding has not been stored yet.
        Intrinsics.checkNotNull(viewBinding);
        ((ExitAppDialogFragmentBinding) viewBinding).okTV.setOnClickListener(new ExitConfirmClickListener(this, 2));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((ExitAppDialogFragmentBinding) viewBinding2).noTV.setOnClickListener(new listeners.ApplyOrDismissClickListener(this, 5));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getContext may return null, while requireContext throws instead; once onCreate runs the
        // fragment is attached, so both return the same context.
        Context context = getContext();
        Context requiredContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        Analytics.reportWithParams(context, "exit_pop", "show", EventParams.create(requiredContext));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // The listener consumes the back key's up event, so the dialog's default back handling
        // does not run for it.
        dialog.setOnKeyListener(new ExitDialogKeyListener(this));
        return dialog;
    }
}
