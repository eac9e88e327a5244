/*
 * Shows the app menu as a list: the view model's item list feeds a MenuAdapter, and each tapped
 * entry is routed by its numeric type to a screen, a system settings page, an email, a share sheet
 * or a web page. createBinding builds the layout binding by hand. setupViews then wires the
 * adapter and the toolbar, and observeViewModel subscribes to the items and installs the click
 * handler. For the dictionary, language and settings entries, launchKeyboardSetup runs first. When
 * keyboard setup is still needed, it sends the user to setup through a result launcher registered
 * in the constructor, in place of the requested action.
 */
package com.bralerix.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import session.Session;

import java.util.Locale;

import kotlin.Unit;

import network.NetworkUtils;

import launcher.ActivityLauncher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import appmenu.MenuAdapter;
import appmenu.MenuEntry;
import appmenu.ResultCallbacks;
import appmenu.SettingsViewModel;

import observers.ItemsObserver;

import setup.Checks;

import theme.ThemeConfig;
import theme.ThemeManager;

import databinding.AppSettingsBinding;

public final class AppSettingsActivity extends BindingActivity {
  /**
   * Creates SettingsViewModel on the first getValue call, using this activity's store and factory
   * through the two provider functions.
   */
  public final ViewModelLazy viewModelLazy;
  public final MenuAdapter adapter;
  /**
   * Used only to start keyboard setup; results go to ResultCallbacks.HANDLER.
   */
  public final ActivityResultLauncher<Intent> settingsLauncher;
  public static final class Launcher {
    public final void start(Context context) {
      Intent intent;
      intent = new Intent(context, AppSettingsActivity.class);
      context.startActivity(intent);
    }
  };
  public static final Launcher LAUNCHER = new Launcher();

  public AppSettingsActivity() {
    super();
    this.viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this)
    );
    adapter = new MenuAdapter();
    ActivityResultLauncher<Intent> activityResultLauncher;
    // Registered in the constructor because the androidx result API requires registration before
    // the activity is started.
    activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            ResultCallbacks.HANDLER
    );
    Intrinsics.checkNotNullExpressionValue(
            activityResultLauncher,
            "registerForActivityResul\u2026rtActivityForResult()) {}"
    );
    settingsLauncher = activityResultLauncher;
  }

  @Override
  public final ViewBinding createBinding() {
    LayoutInflater inflater;
    View view;
    inflater = this.getLayoutInflater();
    view = inflater.inflate(
            R.layout.activity_app_settings,
            null,
            false
    );
    // missingId always names the view looked up last, so a failure reports that view: if the list
    // is found but the toolbar is not, the message names tool_bar.
    int missingId = R.id.recycler_list1;
    RecyclerView recyclerList = ViewBindings.findChildViewById(view, R.id.recycler_list1);
    if (recyclerList != null) {
      missingId = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(view, R.id.tool_bar);
      if (toolBar != null) {
        // The root view is cast to LinearLayout, so the layout's root must be one.
        return new AppSettingsBinding((LinearLayout) view, recyclerList, toolBar);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void setupViews() {
    ((AppSettingsBinding) this.getBinding()).recyclerList.setAdapter(this.adapter);
    AppSettingsBinding binding = (AppSettingsBinding) this.getBinding();
    SettingsBackClickListener listener = new SettingsBackClickListener(this, 6);
    binding.toolBar.setNavigationOnClickListener(listener);
  }

  @Override
  public final void observeViewModel() {
    ((SettingsViewModel) viewModelLazy.getValue()).menuItems
            .observe(this, new ItemsObserver(this, 3));
    // Each tap passes the entry to onMenuItemClick; Unit is returned to satisfy the Kotlin
    // function type.
    adapter.onItemClick = new Function1() {
      public Object invoke(Object obj) {
        MenuEntry item = (MenuEntry) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        onMenuItemClick(item);
        return Unit.INSTANCE;
      }
    };
  }

  /**
   * Dispatches by entry type: 1 is the user dictionary, 3 the language chooser, 5 settings, 6
   * feedback email, 7 the FAQ page, 9 about and 11 share, while any other type does nothing. Types
   * 1, 3 and 5 first call launchKeyboardSetup and skip both their own action and their event when
   * it returns true.
   */
  private void onMenuItemClick(MenuEntry item) {
    int type;
    int enabled;
    boolean disallow;
    Intent intent;
    String email;
    type = item.type;
    // Starts at 1 and drops to 0 when no session exists, which blocks the language chooser.
    enabled = 1;
    if (type != 1) {
      if (type != 3) {
        if (type != 5) {
          if (type == 6) {
              email = getString(R.string.email);
              String subject = getString(
                      R.string.title_feedback);
              try {
                // The mail body is empty, and the subject comes from the feedback title string.
                String content = "";
                Uri uri = Uri.parse("mailto:" + email);
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.setData(uri);
                emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                emailIntent.putExtra("android.intent.extra.TEXT", content);
                startActivity(emailIntent);
              } catch (Exception e) {
              }

              // Logged even when no mail app took the intent, because that failure is swallowed.
              EventLogger.logEvent(this, "app_menu", "feedback", "item");
          } else if (type == 7) {
              // The language comes from the resource configuration, while the country comes from
              // the default locale, with "US" as the fallback if that lookup throws.
              Locale locale = this.getResources().getConfiguration().locale;
              String lang = locale.getLanguage();
              StringBuilder sb = new StringBuilder();
              sb.append("https://api.assets-service.example/assets/getAssets?packageName=");
              sb.append("com.neon.led.theme.keyboard");
              sb.append("&lang=");
              sb.append(lang);
              sb.append("&country=");
              String country;
              try {
                  country = Locale.getDefault().getCountry();
              } catch (Exception e2) {
                  country = "US";
              }
              sb.append(country);
              sb.append("&version=");
              // The version parameter is a literal 0.
              sb.append(0);
              sb.append("&phone=");
              sb.append(Build.MANUFACTURER);
              sb.append("&type=faq");
              String url = sb.toString();
              String title = this.getString(R.string.title_faq);
              // WebViewActivity receives the title and the built address as extras.
              Intent intent_ = new Intent();
              Intent faqIntent = intent_.setClass(this, WebViewActivity.class);
              faqIntent.putExtra("title", title);
              faqIntent.putExtra("url", url);
              this.startActivity(faqIntent);
              EventLogger.logEvent(this,"app_menu", "help", "item");
          } else {
            if (type != 9) {
              if (type != 11) {
                // Types other than 9 and 11 arrive here and are ignored.
                return;
              }
              try {
                String shareText = this.getString(R.string.about_share_content,
                        this.getString(com.kika.modulesystem.R.string.app_name));
                String appUrl = "https://play.google.com/store/apps/details?id=com.ikeyboard.theme.cool.girl.style";
                // The share text is the formatted share string with the store page address
                // appended directly, with no separator added.
                String content = shareText;
                content += appUrl;
                Intent intent_ = new Intent("android.intent.action.SEND");
                Intent shareIntent = intent_.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", content);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser, titled with the about string, lets the user pick the target app.
                Intent chooser = Intent.createChooser(shareIntent, this.getResources().getString(R.string.title_about));
                this.startActivity(chooser);
              } catch (Exception e) {
                e.printStackTrace();
              }

              EventLogger.logEvent(this,"app_menu", "share", "item");
            } else {
              Intent intent_ = new Intent(this, AboutActivity.class);
              AppSettingsActivity.this.startActivity(intent_);
              EventLogger.logEvent(AppSettingsActivity.this, "app_menu", "about", "item");
              return;
            }
          }
        } else if (!launchKeyboardSetup()) {
          // Settings opens only when the device is online, and a toast is shown otherwise; the
          // settings event is logged in both cases.
          if (NetworkUtils.isOnline()) {
            Intent intent_ = new Intent(this, SettingsActivity.class);
            this.startActivity(intent_);
          } else {
            this.showToast(R.string.setting_load_failed);
          }

          EventLogger.logEvent(this,"app_menu", "settings", "item");
        }
      } else {
        if (!launchKeyboardSetup()) {
          // The language chooser opens only while a session is current; with none, nothing happens
          // and no event is logged.
          disallow = Session.INSTANCE.current == null;
          enabled = disallow ? 0 : enabled;
          if (enabled != 0) {
            intent = new Intent();
            Intent intent_ = intent.setClass(this, LanguageChooserActivity.class);
            intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            this.startActivity(intent_);
            EventLogger.logEvent(this,"app_menu", "language", "item");
          }
        }
      }
    } else {
      if (!launchKeyboardSetup()) {
        intent = new Intent();
        // Opens the system personal dictionary screen in a new task.
        Intent intent_ = intent.setAction("android.settings.USER_DICTIONARY_SETTINGS");
        intent_.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent_);
        EventLogger.logEvent(this,"app_menu", "personal_dictionary", "item");
      }
    }
  }

  // Opens the keyboard setup instead when it is needed; returns true if it did.
  public final boolean launchKeyboardSetup() {
    boolean out;
    if (Checks.needsSetup(this)) {
      // The theme name and id of the current config travel with the setup intent; a missing config
      // or a null field becomes an empty string.
      ThemeConfig config = ThemeManager.Holder.INSTANCE.currentConfig;
      String name = null;
      String themeId = null;
      if (config != null) {
        name = config.themeName;
        themeId = config.themeId;
      }
      if (name == null) {
        name = "";
      }
      if (themeId == null) {
        themeId = "";
      }
      // The bundle built from "settings" plus the theme name and id is put under extra_bundle.
      Bundle bundle = tools.Utils.bundle("settings", name, themeId);
      Intent intent = new Intent(this, SetupKeyboardActivity.class);
      intent.putExtra("extra_bundle", bundle);
      // Started through settingsLauncher so the result reaches ResultCallbacks.HANDLER.
      ActivityLauncher.launch(settingsLauncher, intent);
      out = true;
    } else {
      out = false;
    }
    return out;
  }
}
