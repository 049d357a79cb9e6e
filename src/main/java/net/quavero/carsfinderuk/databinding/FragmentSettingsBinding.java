/*
 * Gives typed access to the views of the fragment_settings layout, so callers can reach each
 * widget without looking it up by id. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource. Both bind overloads end in
 * ViewDataBinding.bind with the same id, and the result is cast to this type. The constructor
 * hands the binding component, root view and local field count to ViewDataBinding, then stores one
 * view per final field. The fields are set only there, so each binding stays tied to the view tree
 * it was created from.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quavero.carsfinderuk.R;

/**
 * Instances come from inflate or bind; the constructor is protected and is meant for a subclass
 * that finds the views and passes them in.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * The about* views are a container, a title, an info text and two rows with their own title
     * and icon. The field names follow the layout ids, for example aboutEmailCl for
     * about_email_cl.
     */
    @NonNull
    public final ConstraintLayout aboutCl;
    @NonNull
    public final ConstraintLayout aboutEmailCl;
    @NonNull
    public final TextView aboutEmailTitleTv;
    @NonNull
    public final ConstraintLayout aboutGooglePlayCl;
    @NonNull
    public final TextView aboutGooglePlayTitleTv;
    @NonNull
    public final TextView aboutInfoTv;
    @NonNull
    public final ImageView aboutMailboxIc;
    @NonNull
    public final ImageView aboutReviewIc;
    @NonNull
    public final TextView aboutTitleTv;
    /**
     * The two logo images are plain ImageViews, and nothing in this class sets their content.
     */
    @NonNull
    public final ImageView freepikLogoIv;
    @NonNull
    public final ImageView pexelsLogoIv;
    /**
     * The pref* fields are the interactive settings: three Switch views and one Spinner, each with
     * a title, subtitle or info TextView beside it in the field list.
     */
    @NonNull
    public final TextView prefCheckBgSubtitle;
    @NonNull
    public final Switch prefFavoritesSwitch;
    @NonNull
    public final TextView prefFavoritesSwitchTitle;
    @NonNull
    public final Spinner prefFreqSpinner;
    @NonNull
    public final Switch prefSsSwitch;
    @NonNull
    public final TextView prefSsSwitchTitle;
    @NonNull
    public final TextView prefSwipeInfo;
    @NonNull
    public final Switch prefSwipeSwitch;
    @NonNull
    public final TextView prefSwipeTitle;
    @NonNull
    public final TextView prefTitle1;
    /**
     * settingsBack is an ImageView rather than a Button, so any click handling on it is attached
     * by the code that holds the binding.
     */
    @NonNull
    public final ImageView settingsBack;
    @NonNull
    public final ConstraintLayout settingsFbCl;
    /**
     * settingsFbGoto is the only Button field in this class; the other settingsFb* fields are its
     * containers, icon and texts.
     */
    @NonNull
    public final Button settingsFbGoto;
    @NonNull
    public final ImageView settingsFbIcon;
    @NonNull
    public final TextView settingsFbInfoTv;
    @NonNull
    public final ConstraintLayout settingsFbInnerCl;
    @NonNull
    public final TextView settingsFbTitleTv;
    @NonNull
    public final ConstraintLayout settingsGfxInfoCl;
    @NonNull
    public final TextView settingsGfxInfoTv;
    @NonNull
    public final TextView settingsGfxTitleTv;
    @NonNull
    public final ConstraintLayout settingsNotification;
    @NonNull
    public final ConstraintLayout settingsSwipeOption;
    /**
     * The terms section has one title and info pair ending in Tv, plus pairs numbered 2 to 4. Keep
     * the numbering when adding a pair so that each field still matches its id.
     */
    @NonNull
    public final ConstraintLayout settingsTermsCl;
    @NonNull
    public final TextView settingsTermsInfo2;
    @NonNull
    public final TextView settingsTermsInfo3;
    @NonNull
    public final TextView settingsTermsInfo4;
    @NonNull
    public final TextView settingsTermsInfoTv;
    @NonNull
    public final TextView settingsTermsTitle2;
    @NonNull
    public final TextView settingsTermsTitle3;
    @NonNull
    public final TextView settingsTermsTitle4;
    @NonNull
    public final TextView settingsTermsTitleTv;

    /**
     * The parameter order must match the order in which the subclass passes its cast views. Many
     * parameters are TextViews, so swapping two of them would still compile but would put the
     * wrong view in a field.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout aboutCl, ConstraintLayout aboutEmailCl,
                                      TextView aboutEmailTitleTv, ConstraintLayout aboutGooglePlayCl,
                                      TextView aboutGooglePlayTitleTv, TextView aboutInfoTv, ImageView aboutMailboxIc,
                                      ImageView aboutReviewIc, TextView aboutTitleTv, ImageView freepikLogoIv,
                                      ImageView pexelsLogoIv, TextView prefCheckBgSubtitle,
                                      Switch prefFavoritesSwitch, TextView prefFavoritesSwitchTitle,
                                      Spinner prefFreqSpinner, Switch prefSsSwitch, TextView prefSsSwitchTitle,
                                      TextView prefSwipeInfo, Switch prefSwipeSwitch, TextView prefSwipeTitle,
                                      TextView prefTitle1, ImageView settingsBack, ConstraintLayout settingsFbCl,
                                      Button settingsFbGoto, ImageView settingsFbIcon, TextView settingsFbInfoTv,
                                      ConstraintLayout settingsFbInnerCl, TextView settingsFbTitleTv,
                                      ConstraintLayout settingsGfxInfoCl, TextView settingsGfxInfoTv,
                                      TextView settingsGfxTitleTv, ConstraintLayout settingsNotification,
                                      ConstraintLayout settingsSwipeOption, ConstraintLayout settingsTermsCl,
                                      TextView settingsTermsInfo2, TextView settingsTermsInfo3,
                                      TextView settingsTermsInfo4, TextView settingsTermsInfoTv,
                                      TextView settingsTermsTitle2, TextView settingsTermsTitle3,
                                      TextView settingsTermsTitle4, TextView settingsTermsTitleTv) {
        // ViewDataBinding receives the component, the root and the count of observed local fields
        // first; after that the views are only stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCl = aboutCl;
        this.aboutEmailCl = aboutEmailCl;
        this.aboutEmailTitleTv = aboutEmailTitleTv;
        this.aboutGooglePlayCl = aboutGooglePlayCl;
        this.aboutGooglePlayTitleTv = aboutGooglePlayTitleTv;
        this.aboutInfoTv = aboutInfoTv;
        this.aboutMailboxIc = aboutMailboxIc;
        this.aboutReviewIc = aboutReviewIc;
        this.aboutTitleTv = aboutTitleTv;
        this.freepikLogoIv = freepikLogoIv;
        this.pexelsLogoIv = pexelsLogoIv;
        this.prefCheckBgSubtitle = prefCheckBgSubtitle;
        this.prefFavoritesSwitch = prefFavoritesSwitch;
        this.prefFavoritesSwitchTitle = prefFavoritesSwitchTitle;
        this.prefFreqSpinner = prefFreqSpinner;
        this.prefSsSwitch = prefSsSwitch;
        this.prefSsSwitchTitle = prefSsSwitchTitle;
        this.prefSwipeInfo = prefSwipeInfo;
        this.prefSwipeSwitch = prefSwipeSwitch;
        this.prefSwipeTitle = prefSwipeTitle;
        this.prefTitle1 = prefTitle1;
        this.settingsBack = settingsBack;
        this.settingsFbCl = settingsFbCl;
        this.settingsFbGoto = settingsFbGoto;
        this.settingsFbIcon = settingsFbIcon;
        this.settingsFbInfoTv = settingsFbInfoTv;
        this.settingsFbInnerCl = settingsFbInnerCl;
        this.settingsFbTitleTv = settingsFbTitleTv;
        this.settingsGfxInfoCl = settingsGfxInfoCl;
        this.settingsGfxInfoTv = settingsGfxInfoTv;
        this.settingsGfxTitleTv = settingsGfxTitleTv;
        this.settingsNotification = settingsNotification;
        this.settingsSwipeOption = settingsSwipeOption;
        this.settingsTermsCl = settingsTermsCl;
        this.settingsTermsInfo2 = settingsTermsInfo2;
        this.settingsTermsInfo3 = settingsTermsInfo3;
        this.settingsTermsInfo4 = settingsTermsInfo4;
        this.settingsTermsInfoTv = settingsTermsInfoTv;
        this.settingsTermsTitle2 = settingsTermsTitle2;
        this.settingsTermsTitle3 = settingsTermsTitle3;
        this.settingsTermsTitle4 = settingsTermsTitle4;
        this.settingsTermsTitleTv = settingsTermsTitleTv;
    }

    /**
     * With attachToRoot false, the inflater uses root only for layout params and does not add the
     * view to it, which is the usual form inside a fragment's onCreateView.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set a
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource is fixed to fragment_settings here, and the component may be null.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the new
        // view gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; the view is expected to be the root of a
     * fragment_settings layout, and the default component is used.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind returns a ViewDataBinding looked up for this layout id, so the cast
        // relies on that layout mapping to this class.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
