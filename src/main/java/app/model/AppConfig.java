/*
 * Gson fills these fields by name from config.json, so each field must keep its JSON key as its
 * name. A key that is absent leaves a boolean false and a string or list null. There are only
 * getters, so the values stay as parsed.
 */
package app.model;

import java.util.ArrayList;

/**
 * The remote config as the config server sends it; each field is read under its JSON key.
 */
public final class AppConfig {
    private boolean status;
    private boolean adsstatus;
    private String showdialog;
    private String is_applink;
    private String redirect_app_link;
    private String app_version;
    /**
     * showInterstitial reads this one character per position; its length sets how many slots one
     * rotation has.
     */
    private String ads_priority_text;
    private String interstitial_id;
    private String admanager_interstitial_id;
    private String banner_id;
    /**
     * Copied to AdBaseActivity.openAdIds by onConfigReady, as are the link and key fields below.
     */
    private ArrayList<String> open_ad_ids;
    private ArrayList<String> fallback_open_ad_ids;
    /**
     * updateWebUrl takes primary_link or secondary_link only when it is longer than five
     * characters, and otherwise fallback_link.
     */
    private String primary_link;
    private String secondary_link;
    private String fallback_link;
    private String ad_key;
    /**
     * The app's own apps; null or empty makes hasApps false, so there is no own banner and the
     * interstitial fallback uses media.
     */
    private ArrayList<AppItem> data;

    /** Whether the app's own apps are listed and advertised. */
    public final boolean getStatus() {
        return status;
    }

    /** Whether ad SDK ads are loaded. */
    public final boolean getAdsstatus() {
        return adsstatus;
    }

    public final String getShowdialog() {
        return showdialog;
    }

    public final String getIs_applink() {
        return is_applink;
    }

    public final String getRedirect_app_link() {
        return redirect_app_link;
    }

    public final String getApp_version() {
        return app_version;
    }

    /** The order interstitials are shown in: '1' the AdMob one, '2' the Ad Manager one. */
    public final String getAds_priority_text() {
        return ads_priority_text;
    }

    public final String getInterstitial_id() {
        return interstitial_id;
    }

    public final String getAdmanager_interstitial_id() {
        return admanager_interstitial_id;
    }

    public final String getBanner_id() {
        return banner_id;
    }

    public final ArrayList<String> getOpen_ad_ids() {
        return open_ad_ids;
    }

    public final ArrayList<String> getFallback_open_ad_ids() {
        return fallback_open_ad_ids;
    }

    public final String getPrimary_link() {
        return primary_link;
    }

    public final String getSecondary_link() {
        return secondary_link;
    }

    public final String getFallback_link() {
        return fallback_link;
    }

    public final String getAd_key() {
        return ad_key;
    }

    public final ArrayList<AppItem> getData() {
        return data;
    }
}
