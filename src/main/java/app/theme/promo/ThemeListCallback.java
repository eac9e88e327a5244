/*
 * Handles the theme request's result for RedeemDialog. It turns the returned themes into
 * ThemeItems. When there are more than two themes and the "native" loader yields a NativeAd, it
 * inserts that ad at index 2 and sets a span lookup on the grid. If the dialog is still added, it
 * installs a ThemeItemAdapter wired to RedeemItemClickAction and shows the list in place of the
 * progress bar. Only onSuccess is overridden here.
 */
package app.theme.promo;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.data.model.ItemKt;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeList;
import com.bralerix.plugin.request.model.ResultData;

import java.util.ArrayList;
import java.util.List;

import network.ApiCall;

import databinding.RedeemDialogFragmentBinding;

import request.RequestManager;

import admanager.AdLoader;
import admanager.AdManager;

import adunits.Ad;
import adunits.NativeAd;

import kotlin.jvm.internal.Intrinsics;

import utils.LogUtil;

public final class ThemeListCallback extends RequestManager.ResultCallback {
    public final RedeemDialog fragment;

    public ThemeListCallback(RedeemDialog redeemDialog) {
        this.fragment = redeemDialog;
    }

    @Override // request.RequestManager.ResultCallback
    public final void onSuccess(ApiCall apiCall, Object result) {
        List<Theme> themes;
        Ad ad;
        ResultData resultData = (ResultData) result;
        // A null result, data, theme list or item list ends the method with no change, so the
        // progress bar stays visible.
        if (resultData != null) {
            ThemeList themeList = (ThemeList) resultData.getData();
            if (themeList != null && (themes = themeList.getThemes()) != null) {
                List<ThemeItem> themeItems = ItemKt.toThemeItems(themes);
                if (themeItems != null) {
                    // A fresh list receives the themes, so the ad can be inserted without changing
                    // the converted list.
                    ArrayList items = new ArrayList();
                    items.addAll(themeItems);
                    // A native ad goes into the third slot when there are enough themes
                    if (themeItems.size() > 2) {
                        AdLoader loader = AdManager.INSTANCE.getLoader("native");
                        NativeAd nativeAd = null;
                        // A missing loader or an empty loader leaves nativeAd null, so no ad is
                        // inserted.
                        if (loader != null && (ad = loader.getAd()) != null) {
                            if (ad instanceof NativeAd) {
                                nativeAd = (NativeAd) ad;
                            } else if (LogUtil.debug) {
                                Log.w(LogUtil.TAG, "ads from native should be shown with show()");
                            }
                        }
                        if (nativeAd != null) {
                            items.add(2, new NativeAdItem(nativeAd));
                            RedeemDialog redeemDialog = this.fragment;
                            // isAdded guards the view access, since the response can arrive after
                            // the dialog is removed.
                            if (redeemDialog.isAdded()) {
                                ViewBinding binding = redeemDialog.binding;
                                Intrinsics.checkNotNull(binding);
                                RecyclerView.LayoutManager layoutManager = ((RedeemDialogFragmentBinding) binding).appsRV.getLayoutManager();
                                if (layoutManager instanceof GridLayoutManager) {
                                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                                    int spanCount = gridLayoutManager.getSpanCount();
                                    // The lookup is built from the grid's current span count and
                                    // installed only when an ad was inserted.
                                    gridLayoutManager.setSpanSizeLookup(new NativeAdSpanSizeLookup(spanCount));
                                }
                            }
                        }
                    }
                    // This second isAdded check also covers the case with no ad, so the list is
                    // still shown.
                    RedeemDialog redeemDialog = this.fragment;
                    if (redeemDialog.isAdded()) {
                        RedeemItemClickAction clickAction = new RedeemItemClickAction(redeemDialog);
                        ThemeItemAdapter adapter = new ThemeItemAdapter(items, clickAction);
                        ViewBinding binding = redeemDialog.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RedeemDialogFragmentBinding) binding).appsRV.setAdapter(adapter);
                        // The list takes the place of the progress bar.
                        ViewBinding binding2 = redeemDialog.binding;
                        Intrinsics.checkNotNull(binding2);
                        ((RedeemDialogFragmentBinding) binding2).appsRV.setVisibility(View.VISIBLE);
                        ViewBinding binding3 = redeemDialog.binding;
                        Intrinsics.checkNotNull(binding3);
                        ((RedeemDialogFragmentBinding) binding3).loadingPB.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
