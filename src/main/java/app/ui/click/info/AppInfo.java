package app.ui.click.info;

/**
 * An app by its shown name and its package.
 */
public class AppInfo {
    public final String appName;
    public final String packageName;

    public AppInfo(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }
}
