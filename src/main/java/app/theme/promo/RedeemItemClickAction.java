/*
 * Runs when a theme card in the redeem dialog's grid is tapped, with ThemeItemAdapter passing in
 * the tapped ThemeItem. It builds a ThemeDetailActivity intent tagged "redeem_pop" and "redeem",
 * starts it, dismisses the dialog and reports a "card_click" event.
 */
package app.theme.promo;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class RedeemItemClickAction extends Lambda implements Function1 {
    public final RedeemDialog fragment;

    public RedeemItemClickAction(RedeemDialog redeemDialog) {
        super(1);
        this.fragment = redeemDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        Theme theme;
        // Fails with ClassCastException if the argument is not a ThemeItem.
        ThemeItem themeItem = (ThemeItem) item;
        Intrinsics.checkNotNullParameter(themeItem, "it");
        theme = themeItem.getTheme();
        ThemeDetailActivity.IntentFactory intentFactory = ThemeDetailActivity.intentFactory;
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intent intent = intentFactory.createIntent(activity, theme.getItem(), "redeem_pop", "redeem", 0, "");
        // setFlags replaces any flags the factory put on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // If the fragment is already detached, getContext is null and no activity starts, but the
        // dismiss and the report below still run.
        Context context = this.fragment.getContext();
        if (context != null) {
            context.startActivity(intent);
        }
        this.fragment.dismissAllowingStateLoss();
        // The context is read again here, after the dismiss call.
        Analytics.report(this.fragment.getContext(), "redeem_pop", "card_click");
        return Unit.INSTANCE;
    }
}
