/*
 * Handles the agree button of the privacy dialog. It records consent in PrivacyState, reports a
 * click event whose category depends on whether the EU variant is shown, confirms with a toast,
 * and dismisses the dialog through PrivacyDialogs.
 */
package app.privacy;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.plugin.manager.App;

import analytics.Analytics;
import settings.PrivacyState;

public final class PrivacyAgreeListener implements View.OnClickListener {
   public final Activity activity;
   /**
    * True selects the eu_privacy_pop event name instead of privacy_pop.
    */
   public final boolean isEuPrivacy;

   public PrivacyAgreeListener(boolean isEuPrivacy, Activity activity) {
      this.isEuPrivacy = isEuPrivacy;
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      //同意用户隐私条款
      PrivacyState.hasUserAgreeConditions = true;
      // 埋点 点击同意按钮
      if (this.isEuPrivacy) {
         Analytics.reportEvent(App.getContext(), "eu_privacy_pop" ,"button_click");
      } else {
         Analytics.reportEvent(App.getContext(), "privacy_pop" ,"button_click");
      }

      Toast.makeText(this.activity, this.activity.getString(R.string.privacy_agree_toast), Toast.LENGTH_SHORT)
              .show();
      PrivacyDialogs.dismissDialog(this.activity);
   }
}
