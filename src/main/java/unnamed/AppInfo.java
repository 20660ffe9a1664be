package unnamed;

/**
 * One app of the promo catalogue, as AppListParser reads it: its name, store URL and icon URL.
 */
public class AppInfo {
    /**
     * Each field stays null until its setter is called. No value is checked.
     */
    private String name;
    private String url;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
