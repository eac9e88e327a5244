/*
 * Makes a stretch of dialog text open the privacy policy page. A tap reports the clause click for
 * the EU dialog and then starts a view intent for the page's address.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import analytics.Analytics;

public final class PrivacyPolicySpan extends ClickableSpan {
   public final Activity activity;

   public PrivacyPolicySpan(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View widget) {
      Context context = this.activity;
      // 埋点 欧盟隐私条款跳转
      Analytics.reportEvent(context, "eu_privacy_pop" ,"privacy_clause_click");
      Uri uri = Uri.parse("https://privacy.example/privacy-policy-en.html");
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // The viewer is started as a new task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
   }
}
