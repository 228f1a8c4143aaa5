/* Stand-in for the OneSignal 3.x push SDK (its 3.x POMs don't resolve here): the builder calls
 * SplashB makes, and no push service behind them. */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /** There is no push service to register with. */
        public void init() {
        }
    }
}
