/*
 * Shows a non-cancelable privacy consent dialog until the user has agreed. The EU-style variant is
 * chosen from the country of the device's first locale. showIfNeeded loads PrivacyState and shows
 * the dialog only when hasUserAgreeConditions is false. The EU variant links the policy inside the
 * message and shows a decline button, while the other variant hides decline. The open dialog is
 * held in a static field so dismissDialog, which first saves PrivacyState, can close it.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;

import com.ikeyboard.theme.cool.girl.style.R;

import java.util.Arrays;
import java.util.List;

import settings.PrivacyState;

public final class PrivacyDialogs {
    /**
     * Country codes that get the EU variant, matched exactly and case-sensitively against the
     * first locale's country.
     */
    static final List<String> EU = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR",
            "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB");
    static Dialog dialog;

    private PrivacyDialogs() {
    }

    public static boolean isEuPrivacy(Activity activity) {
        return EU.contains(ConfigurationCompat.getLocales(activity.getResources().getConfiguration()).get(0).getCountry());
    }

    public static void showIfNeeded(Activity activity) {
        PrivacyState.load(activity);
        if (!PrivacyState.hasUserAgreeConditions) {
            show(activity, isEuPrivacy(activity));
        }
    }

    public static void show(Activity activity, boolean isEuPrivacy) {
        Dialog newDialog = new Dialog(activity);
        newDialog.setContentView(R.layout.privacy_dialog);
        // Because the dialog cannot be canceled, touching outside does not close it; back key
        // presses go to PrivacyBackKeyListener instead.
        newDialog.setCancelable(false);
        TextView message = newDialog.findViewById(R.id.privacyMessageTV);
        View decline = newDialog.findViewById(R.id.privacyDeclineTV);
        if (isEuPrivacy) {
            String text = activity.getString(R.string.privacy_message_eu);
            String link = activity.getString(R.string.privacy_policy_link);
            SpannableString spannable = new SpannableString(text);
            // The link text must appear inside the message; if it does not, indexOf gives -1 and
            // setSpan throws, so both strings must stay matched in every translation.
            int start = text.indexOf(link);
            spannable.setSpan(new PrivacyPolicySpan(activity), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setText(spannable);
            // LinkMovementMethod is what makes the span respond to taps inside the TextView.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            decline.setOnClickListener(new PrivacyDeclineListener(activity));
        } else {
            message.setText(R.string.privacy_message);
            decline.setVisibility(View.GONE);
        }
        newDialog.findViewById(R.id.privacyAgreeTV).setOnClickListener(new PrivacyAgreeListener(isEuPrivacy, activity));
        newDialog.setOnKeyListener(new PrivacyBackKeyListener(isEuPrivacy, activity));
        // Held statically so dismissDialog can close this instance later.
        dialog = newDialog;
        newDialog.show();
    }

    public static void dismissDialog(Activity activity) {
        PrivacyState.save(activity);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
