/*
 * Holds one listed app's icon link, name and package name; responseDataGet fills each entry and
 * DataAdapter reads it, and each field stays null until its setter runs.
 */
package mivelio.bodynner.pss;

public class ModelShow {

    String appIcon,appName,appPackageName;

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppPackageName(String appPack) {
        this.appPackageName = appPack;
    }

    public void setAppIcon(String link) {
        this.appIcon = link;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getAppIcon() {
        return appIcon;
    }

}
