/*
 * A Gson-filled entry of AppConfig's data list; fields carry the JSON key names and are only read.
 */
package app.model;

/**
 * One of the maker's apps that the config lists.
 */
public final class AppItem {
    private String application_name;
    /**
     * Loaded by Glide into the own banner's icon.
     */
    private String icon_link;
    private String banner_link;
    private String shortdescription;
    private String actiontext;
    /**
     * Parsed as a Uri and opened with ACTION_VIEW when the own banner is clicked.
     */
    private String application_link;

    public final String getApplication_name() {
        return application_name;
    }

    public final String getIcon_link() {
        return icon_link;
    }

    public final String getBanner_link() {
        return banner_link;
    }

    public final String getShortdescription() {
        return shortdescription;
    }

    public final String getActiontext() {
        return actiontext;
    }

    public final String getApplication_link() {
        return application_link;
    }
}
