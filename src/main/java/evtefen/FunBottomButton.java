/*
 * Drives one fun-panel tab button. bind finds the button and red-dot views, attaches the click
 * handler, shows the first dot state and then registers on the default EventBus; onRelease
 * unregisters. A click opens the matching fun view in the container and posts a type 25 event, so
 * every tab updates its selection. If the dot was visible, the click also clears it and its stored
 * flags. refreshRedDot combines RedDotManager status with the emoticon prefs, and runs on bind and
 * on each type 26 event.
 */
package evtefen;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import reddot.RedDotManager;
import reddot.RedDotManager.RedDotsType;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;

import device.DeviceFlags;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import emoticon.EmoticonSupport;
import prefs.PrefReader;
import dispatch.EventDispatcher;
import dispatch.RedDotMessage;
import events.UiEvent;
import prefs.PrefUtils;

/**
 * Bottom-bar button for one fun type. It keeps its selected state and red dot in sync through
 * EventBus UiEvent type 25 (tab tapped) and type 26 (red dot changed).
 */
public final class FunBottomButton extends FunBottomItem {
    /**
     * Compared by reference with the payload of type 25 events, so posters must send this same
     * enum constant.
     */
    public final FunModel.FunType funType;
    public ImageButton button;
    /**
     * Looked up lazily on the first click rather than in bind.
     */
    public FunContainerView container;
    public ImageView redDot;
    /**
     * Null until bind. While it is null, refreshRedDot returns without touching the view.
     */
    public RedDotsType redDotsType;

    public FunBottomButton(FunModel.FunType funType) {
        this.funType = funType;
    }

    @Override
    public void bind(FunModel item) {
        super.bind(item);
        // May stay null. onClick and refreshRedDot both check redDot before using it.
        redDot = (ImageView) query.id(R.id.fun_bottom_red_dot).view;
        // Assumed present: onClick and onMessageEvent dereference the button without a null check.
        button = (ImageButton) query.id(R.id.fun_bottom_image).view;
        // Attaches the same listener that super.bind already set through query on this image.
        button.setOnClickListener(this);
        // Read before refreshRedDot, which needs it to choose the rule for the emoticon tab.
        redDotsType = item.getRedDotsType();
        refreshRedDot();
        // Registered after the first refreshRedDot. Every bind must be matched by onRelease,
        // because EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRelease() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // The container is looked up from the root view and cached. If it is not found, the field
        // stays null and the lookup runs again on the next click.
        if (container == null) {
            container = query.view.getRootView().findViewById(R.id.container_view);
        }
        if (container != null) {
            container.showFun(funType, true);
        }
        // Type 25 reaches every button, this one included. Each one then keeps itself selected
        // only if funType matches.
        EventBus.getDefault().post(new UiEvent(25, funType));
        // The type 25 handler computes the same value here, because the posted payload is this
        // button's own funType.
        button.setSelected(true);
        if (redDot != null) {
            //Check if the red dot is displayed
            if (redDot.getVisibility() == View.VISIBLE) {
                //Whether this is the emoticon tab
                boolean emoticonType = RedDotsType.RD_KB_EMOTION == redDotsType;
                // Uses the same three conditions under which refreshRedDot shows red_dot, so this
                // undoes exactly that case.
                if (emoticonType
                        && PrefUtils.getBoolean("keyboard_display_reddot_emoticon", true)
                        && PrefUtils.getBoolean("display_reddot_emoticon", true)
                        && EmoticonSupport.isSupported()) {
                    // Notifies EventDispatcher subscribers of RedDotMessage with no payload.
                    EventDispatcher.getInstance().post(RedDotMessage.class, null);
                    // Clearing this pref stops refreshRedDot from showing the emoticon red dot
                    // again.
                    PrefUtils.putBoolean("keyboard_display_reddot_emoticon", false);
                }
                // Hidden at once, so the UI does not wait for the next refresh.
                redDot.setVisibility(View.GONE);

                // Runs for every tab type, not just the emoticon tab.
                RedDotManager.clearRedDot(redDotsType);
                // "0" means the update badge has not been seen yet. Writing "1" stops
                // refreshRedDot from showing menu_img_update.
                if (emoticonType && "0".equals(PrefReader.getString("emoji_emotion_tab_red1", "0"))) {
                    PrefUtils.putString("emoji_emotion_tab_red1", "1");
                }
            }
        }
    }

    /**
     * Returns without changes until bind has set both redDot and redDotsType.
     */
    public void refreshRedDot() {
        if (redDot == null || redDotsType == null) {
            return;
        }
        // Only status 1 shows the dot; any other value hides it.
        if (RedDotManager.getStatus(redDotsType) == 1) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }

        // For the emoticon tab, the result below overrides the status check. With isEasyLock the
        // dot is always hidden. With both prefs on and emoticon support, the red dot is shown.
        // Otherwise the update badge is shown while emoji_emotion_tab_red1 is "0".
        boolean emotionType = RedDotsType.RD_KB_EMOTION == redDotsType;
        // Example for the emoticon tab with status 0, both prefs true and support present: the
        // first block hides the dot, then this block shows red_dot.
        if (emotionType) {
            if (DeviceFlags.isEasyLock) {
                redDot.setVisibility(View.GONE);
                return;
            }
            if (PrefUtils.getBoolean("keyboard_display_reddot_emoticon", true)
                    && PrefUtils.getBoolean("display_reddot_emoticon", true)
                    && EmoticonSupport.isSupported()) {
                redDot.setVisibility(View.VISIBLE);
                // The image is set every time because the same view can also hold menu_img_update.
                redDot.setImageResource(R.drawable.red_dot);
            } else if ("0".equals(PrefReader.getString("emoji_emotion_tab_red1", "0"))) {
                // Reached only when one of the three checks failed. If the pref is not "0" either,
                // neither branch runs and the status result above stands.
                redDot.setVisibility(View.VISIBLE);
                redDot.setImageResource(R.drawable.menu_img_update);
            }
        }
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UiEvent event) {
        // Any other event type is ignored.
        switch (event.type) {
            case 25://User taps the icon
                // Reference equality is enough here because funType is an enum constant.
                button.setSelected(event.data == funType);
                // A type 25 event makes every button visible again, whatever the outcome of the
                // selection check.
                if (button.getVisibility() != View.VISIBLE) {
                    button.setVisibility(View.VISIBLE);
                }
                break;
            case 26://Red dot message
                // Re-reads status and prefs, so a dot cleared elsewhere also disappears here.
                refreshRedDot();
                break;
        }
    }
}
