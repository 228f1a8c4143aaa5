package mivelio.bodynner.pss;

/**
 * Holder for one promoted app. All fields stay null until set.
 */
public class ModelShow {

    String sppIcon,sppName,sppPackageName;

    public String getAppPackageName() {
        return sppPackageName;
    }

    public String getAppName() {
        return sppName;
    }

    public void setAppPackageName(String appPack) {
        this.sppPackageName = appPack;
    }

    public void setAppIcon(String link) {
        this.sppIcon = link;
    }

    public void setAppName(String appName) {
        this.sppName = appName;
    }
    public String getAppIcon() {
        return sppIcon;
    }

}
