/*
 * Handles key presses on the privacy dialog, and acts only on the back key. The back key is always
 * reported as a back click. In the EU variant it is then left to the dialog's default handling.
 * Otherwise it counts as declining: the dialog is dismissed, the decline toast is shown and the
 * key is consumed.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.plugin.manager.App;

import analytics.Analytics;

public final class PrivacyBackKeyListener implements DialogInterface.OnKeyListener  {
   public final Activity activity;
   public final boolean isEuPrivacy;

   public PrivacyBackKeyListener(boolean isEuPrivacy, Activity activity) {
      this.isEuPrivacy = isEuPrivacy;
      this.activity = activity;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         // 埋点  隐私条款弹窗后退键点击
         Analytics.reportEvent(App.getContext(), "privacy_pop" ,"back_click");
         // 欧盟弹窗不拦截返回键
         if (isEuPrivacy) {
            return false;
         }

         // 返回键视为不同意并关闭弹窗
         Context context = this.activity;
         PrivacyDialogs.dismissDialog(this.activity);
         Toast.makeText(context, context.getString(R.string.privacy_no_toast), Toast.LENGTH_SHORT)
                 .show();
         return true;
      }

      // Other keys are not consumed.
      return false;
   }
}
