/*
 * Shows sounds as an expandable list with up to two groups. Group type 0 holds downloaded entries
 * that are free or bought. Group type 1 holds the local and extra sounds from the sound service.
 * reloadSounds rebuilds both lists and marks each local sound free or VIP by its index. It then
 * calls applySelectedSound, which runs both lists through filterSounds: that picks selectedSound
 * and drops VIP sounds that are neither bought nor selected. The set of bought keys is loaded from
 * preferences in the constructor and saved again each time filterSounds records a new key.
 */
package sound.local.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.cool.girl.style.R;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.SystemContext;

import adapter.ExpandableAdapter;
import appcontext.AppContextHolder;
import common.Strings;
import holder.BaseViewHolder;
import model.SoundGroupItem;
import prefs.PrefReader;
import settings.ThemeUtil;
import sounds.SoundManager;
import theme.ThemeConfig;
import theme.ThemeManager;
import image.CornerTransformation;
import theme.card.ThemeSelectHolder;
import utils.CryptoUtil;
import utils.LogUtil;
import prefs.PrefUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class LocalSoundAdapter extends ExpandableAdapter<SoundGroupItem, BaseViewHolder> {
    /**
     * When null, binding sets no click or delete listeners on any item.
     */
    public SoundClickListener clickListener;
    public final RecyclerViewExpandableItemManager expandableManager;
    /**
     * In edit mode the selection mark is hidden and delete buttons show on type 5 sounds.
     */
    public boolean editMode;
    /**
     * Set by filterSounds from the stored selection, and compared with equals while binding.
     */
    public Sound selectedSound;
    /**
     * Child lists for group types 1 and 0; reloadSounds clears and refills both.
     */
    public ArrayList<Sound> localSounds = new ArrayList();
    public ArrayList<Sound> purchasedSounds = new ArrayList();
    /**
     * Keys of VIP sounds treated as bought. filterSounds uses a sound's name, or its package name
     * when the name is empty. reloadSounds checks downloaded sound names against it. The set is
     * persisted as a JSON list under pref_local_bought_sounds.
     */
    public final HashSet<String> purchasedPkgNames = new HashSet<>();

    public interface SoundClickListener {
    }

	/**
	 * Group type 0 maps to purchasedSounds and 1 to localSounds; any other type has no children.
	 */
	@Override
	public final int getChildCount(int groupPosition) {
		ArrayList sounds;
		switch (getGroupViewType(groupPosition)) {
			case 0:
				sounds = this.purchasedSounds;
				break;
			case 1:
				sounds = this.localSounds;
				break;
			default:
				return 0;
		}
		return sounds.size();
	}

	/**
	 * Binds one sound card: margins by column, then name, image, theme badge, delete button,
	 * selection mark and click handlers. In a group of any type other than 0 or 1, sound stays
	 * null and the holder is left untouched.
	 */
	@Override
	public final void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition) {
        Sound sound = null;
        int groupViewType = getGroupViewType(groupPosition);
        int selectedFlag = 1;
        if (groupViewType == 0) {
            sound = this.purchasedSounds.get(childPosition);
        }
        if (groupViewType == 1) {
            sound = this.localSounds.get(childPosition);
        }
        if (sound != null) {
            Context context;
            Drawable drawable;
            int identifier;
            Context drawableContext;
            PackageManager packageManager;
            ThemeSelectHolder themeSelectHolder = (ThemeSelectHolder) viewHolder;
            // Even and odd items mirror their start and end margins.
            if (childPosition % 2 == 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) themeSelectHolder.cardView.getLayoutParams();
                // Layout params are reassigned only when the margins differ, since setLayoutParams
                // requests a new layout.
                if (!(layoutParams.getMarginStart() == themeSelectHolder.paddingLarge && layoutParams.getMarginEnd() == themeSelectHolder.paddingSmall)) {
                    layoutParams.setMarginStart(themeSelectHolder.paddingLarge);
                    layoutParams.setMarginEnd(themeSelectHolder.paddingSmall);
                    themeSelectHolder.cardView.setLayoutParams(layoutParams);
                }
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) themeSelectHolder.cardView.getLayoutParams();
                if (!(layoutParams.getMarginStart() == themeSelectHolder.paddingSmall && layoutParams.getMarginEnd() == themeSelectHolder.paddingLarge)) {
                    layoutParams.setMarginStart(themeSelectHolder.paddingSmall);
                    layoutParams.setMarginEnd(themeSelectHolder.paddingLarge);
                    themeSelectHolder.cardView.setLayoutParams(layoutParams);
                }
            }
            // For type 3 the shown name becomes the label of the installed app named by pkgName;
            // if the lookup throws, the name stays as it was.
            if (sound.type == 3) {
                packageManager = themeSelectHolder.imageView.getContext().getPackageManager();
                try {
                    sound.name = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(sound.pkgName, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// Type 4 uses the current theme's icon, or ic_icon when there is no theme or the theme
			// has no icon, and it is the only type that shows soundThemeIcon.
			if (sound.type == 4) {
				ThemeConfig themeConfig = ThemeManager.Holder.INSTANCE.currentTheme;
				if (themeConfig != null) {
					drawable = themeConfig.getIconDrawable();
				} else {
					drawable = null;
				}
				if (drawable == null) {
					themeSelectHolder.imageView.setImageResource(R.drawable.ic_icon);
				} else {
					themeSelectHolder.imageView.setImageDrawable(drawable);
				}
				themeSelectHolder.soundThemeIcon.setVisibility(View.VISIBLE);
			} else {
				themeSelectHolder.soundThemeIcon.setVisibility(View.GONE);
				// Type 5 loads its preview URL or path through Glide with rounded corners; the
				// remaining types use a drawable resource.
				if (sound.type == 5) {
					RequestBuilder request = Glide.with(themeSelectHolder.imageView.getContext()).load(sound.preview).transform(new CornerTransformation());
					request.into(themeSelectHolder.imageView);
				} else {
					context = themeSelectHolder.imageView.getContext();
					Resources resources = context.getResources();
					if (sound.type == 3) {
						try {
							// The identifier comes from the
							// other package's resources, so the drawable must be loaded through
							// this package context.
							context = themeSelectHolder.imageView.getContext().createPackageContext(sound.pkgName, Context.CONTEXT_IGNORE_SECURITY);
							identifier = context.getResources().getIdentifier("ic_preview", "drawable", sound.pkgName);
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
							identifier = 0;
						}
					} else {
						// Other types look up sound.icon as a drawable in this app's own package.
						identifier = resources.getIdentifier(sound.icon, "drawable", context.getPackageName());
					}
					// getIdentifier returns 0 when no resource is found, so the fallback
					// sound_item_img is loaded through the view's own context rather than another
					// package's.
					if (identifier == 0) {
						drawableContext = themeSelectHolder.imageView.getContext();
						identifier = R.drawable.sound_item_img;
					} else {
						drawableContext = context;
					}
					// If loading the drawable throws, the fallback image is set instead.
					try {
						themeSelectHolder.imageView.setImageDrawable(ContextCompat.getDrawable(drawableContext, identifier));
					} catch (Exception e) {
						e.printStackTrace();
						themeSelectHolder.imageView.setImageResource(R.drawable.sound_item_img);
					}
				}
			}
			// The delete button shows only for type 5 sounds while in edit mode.
			if (!this.editMode || sound.type != 5) {
				themeSelectHolder.deleteButton.setVisibility(View.GONE);
			} else {
				themeSelectHolder.deleteButton.setVisibility(View.VISIBLE);
			}
			// previewHint can be absent from this layout, hence the null check.
			if (themeSelectHolder.previewHint != null) {
				themeSelectHolder.previewHint.setVisibility(View.GONE);
			}
			// selectedFlag stays 1 only when not editing and this sound equals selectedSound; it
			// then decides which click handler is set below.
			if (this.selectedSound == null || this.editMode) {
                themeSelectHolder.selectedView.setVisibility(View.GONE);
                selectedFlag = 0;
            } else if (sound.equals(this.selectedSound)) {
				themeSelectHolder.selectedView.setVisibility(View.VISIBLE);
			} else {
				themeSelectHolder.selectedView.setVisibility(View.GONE);
				selectedFlag = 0;
			}
			// When selectedFlag is 0 the item gets a SelectHandler; otherwise the listener passed
			// to setOnClickListener is null. Each bind replaces both listeners, so a recycled
			// holder does not keep handlers built for a previous sound.
			if (this.clickListener != null) {
                View.OnClickListener listener = null;
                if (selectedFlag != 0) {
                    if (selectedFlag == 0) {
                        listener = new ItemClickHandler(this, sound, groupPosition, childPosition);
                    }
                } else {
                    listener = new SelectHandler(this, sound, groupPosition, childPosition);
                }
                themeSelectHolder.itemView.setOnClickListener(listener);
                themeSelectHolder.deleteButton.setOnClickListener(new DeleteHandler(this, sound, groupPosition, childPosition));
            }
        }
    }

	/**
	 * Every child uses the same card layout, wrapped in a ThemeSelectHolder that
	 * onBindChildViewHolder casts back.
	 */
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
		return new ThemeSelectHolder(Strings.inflate(viewGroup, R.layout.sound_local_item, viewGroup, false));
	}

	/**
	 * Stable ids are enabled here. The bought set is filled from the saved JSON list: a null or
	 * empty list leaves it empty, and a parse failure is only printed.
	 */
	public LocalSoundAdapter(String[] groupNames, RecyclerViewExpandableItemManager recyclerViewExpandableItemManager) {
        super(groupNames);
        this.expandableManager = recyclerViewExpandableItemManager;
        setHasStableIds(true);
        String savedNames = PrefReader.getString("pref_local_bought_sounds", "");
        try {
            List<String> parseList = LoganSquare.parseList(savedNames, String.class);
            if (parseList != null && !parseList.isEmpty()) {
                this.purchasedPkgNames.clear();
                this.purchasedPkgNames.addAll(parseList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds group types and both lists from scratch on every call, redoing the free/VIP split
     * and the bought filtering each time.
     */
    public final void reloadSounds() {
        this.groupTypes.clear();
        this.purchasedSounds.clear();
        this.localSounds.clear();
        ArrayList querySoundsFromLocal = ((SoundService) SystemContext.getInstance().getSystemService("kika_sound")).querySoundsFromLocal();
        querySoundsFromLocal.addAll(SoundManager.getInstance().getExtraSounds());
        int i = 0;
        if (!querySoundsFromLocal.isEmpty()) {
            // Sounds before freeCount become free (vip_status 0) and the rest VIP. For example,
            // with 5 sounds and freeCount 2, indices 0 and 1 are free and 2 to 4 are VIP. Every
            // sound is added to localSounds either way, and filtering comes later.
            int freeCount = SoundManager.getInstance().getFreeCount(querySoundsFromLocal);
            for (int index = 0; index < querySoundsFromLocal.size(); index++) {
                Sound sound = (Sound) querySoundsFromLocal.get(index);
                if (index < freeCount) {
                    sound.vip_status = 0;
                    this.localSounds.add(sound);
                } else {
                    sound.vip_status = 1;
                    this.localSounds.add((Sound) querySoundsFromLocal.get(index));
                }
            }
        }
        ArrayList soundNames = SoundManager.getInstance().getDownloadedSoundNames();
        if (soundNames != null && !soundNames.isEmpty()) {
            Iterator it = soundNames.iterator();
            while (it.hasNext()) {
                String soundName = (String) it.next();
                SoundManager.getInstance();
                Sound savedSound = null;
                // Each downloaded entry is read and decrypted by its name, then parsed from JSON.
                // A read or parse error leaves savedSound null, so the entry is skipped.
                try {
                    String json = CryptoUtil.readString(AppContextHolder.getInstance().getContext(), soundName);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            savedSound = (Sound) new Gson().fromJson(json, Sound.class);
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A downloaded sound is kept when it is not VIP or its entry name is in the bought
                // set.
                if (savedSound != null && (savedSound.vip_status != 1 || this.purchasedPkgNames.contains(soundName))) {
                    this.purchasedSounds.add(savedSound);
                }
            }
        }
        // Filtering runs before group types are chosen, so a group emptied by filtering is not
        // shown.
        applySelectedSound();
        // The purchased group, when present, comes before the local one.
        if (this.purchasedSounds.size() > 0) {
            this.groupTypes.add(0);
        }
        if (this.localSounds.size() > 0) {
            this.groupTypes.add(1);
        }
        // Groups are expanded only after notifyDataSetChanged, so the expandable manager already
        // sees the new group count.
        notifyDataSetChanged();
        while (i < this.groupTypes.size()) {
            this.expandableManager.expandGroup(i);
            i++;
        }
    }

    // Keeps the free and bought sounds and the selected one; the selected one is recorded as bought.
    public final void filterSounds(ArrayList<Sound> sounds, String currentSound) {
        // The kept list is built separately and then copied into sounds, so the caller's list
        // object is updated in place.
        ArrayList kept = new ArrayList();
        Iterator it = sounds.iterator();
        while (it.hasNext()) {
            Sound sound = (Sound) it.next();
            // selectedSound is assigned whenever currentSound ends with this sound's name or
            // package name. For example, a stored value ending in "Rain" matches a sound named
            // "Rain". A later match, in this list or in a later call, overrides an earlier one,
            // and with no match the earlier value stays.
            if ((!TextUtils.isEmpty(sound.name) && currentSound.endsWith(sound.name)) || (!TextUtils.isEmpty(sound.pkgName) && currentSound.endsWith(sound.pkgName))) {
                this.selectedSound = sound;
            }
            String key = TextUtils.isEmpty(sound.name) ? sound.pkgName : sound.name;
            // "Sound Off", "Default" and free (non-VIP) sounds are always kept. The key is the name,
            // or the package name when the name is empty.
            if ("Sound Off".equals(sound.name) || "Default".equals(sound.name) || sound.vip_status != 1 || this.purchasedPkgNames.contains(key)) {
                kept.add(sound);
            } else if (sound == this.selectedSound || sound.equals(this.selectedSound)) {
                kept.add(sound);
                this.purchasedPkgNames.add(key);
                try {
                    PrefUtils.putString("pref_local_bought_sounds", LoganSquare.serialize(new ArrayList(this.purchasedPkgNames)));
                } catch (IOException e) {
                }
            }
        }
        sounds.clear();
        sounds.addAll(kept);
    }

    /**
     * Reads the stored selection, with "Sound Off" as the default, and filters both lists against
     * it. localSounds is filtered first, so a match in purchasedSounds ends up as selectedSound.
     */
    public final void applySelectedSound() {
        String[] defaultSounds = new String[]{"Sound Off", "Default"};
        ThemeConfig themeConfig = ThemeManager.Holder.INSTANCE.currentTheme;
        AppContextHolder.getInstance().getContext();
        String currentSound = ThemeUtil.getSelectedSound(defaultSounds[0]);
        // A "Theme.Sound" selection does not apply unless there is a current theme with a sound.
        // In that case this pass filters with "Sound Off" while "Default" is stored as the new
        // selection.
        if ((themeConfig == null || !themeConfig.hasSound()) && "Theme.Sound".equals(currentSound)) {
            currentSound = defaultSounds[0];
            AppContextHolder.getInstance().getContext();
            ThemeUtil.setSelectedSound("Default");
        }
        filterSounds(this.localSounds, currentSound);
        filterSounds(this.purchasedSounds, currentSound);
    }
}
