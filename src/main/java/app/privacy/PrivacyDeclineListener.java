/*
 * Handles the decline button of the privacy dialog: it clears the agreement flag in PrivacyState,
 * reports the click, dismisses the dialog and shows the decline toast.
 */
package app.privacy;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.plugin.manager.App;

import analytics.Analytics;
import settings.PrivacyState;

public final class PrivacyDeclineListener implements View.OnClickListener {
   /**
    * Used both to dismiss the dialog and as the toast's context.
    */
   public final Activity activity;

   public PrivacyDeclineListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      //不同意用户隐私条款
      PrivacyState.hasUserAgreeConditions = false;
      // 埋点 点击不同意按钮
      Analytics.reportEvent(App.getContext(), "privacy_pop" ,"no_button_click");

      PrivacyDialogs.dismissDialog(this.activity);
      Toast.makeText(this.activity, this.activity.getString(R.string.privacy_no_toast), Toast.LENGTH_SHORT)
              .show();
   }
}
