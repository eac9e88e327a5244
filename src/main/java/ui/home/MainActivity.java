/*
 * Main screen host. On a fresh start it places HomeFragment in the container and may show the
 * privacy dialog; back presses open the redeem dialog.
 */
package ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.cool.girl.style.R;

import app.privacy.PrivacyDialogs;
import app.theme.promo.RedeemDialog;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores HomeFragment by itself, so a second one is
        // added only on a fresh launch, and the privacy check also runs only then.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment()).commit();
            PrivacyDialogs.showIfNeeded(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back presses never close the activity here; each press shows
        // the dialog tagged "redeem".
        new RedeemDialog().safeShow(getSupportFragmentManager(), "redeem");
    }
}
