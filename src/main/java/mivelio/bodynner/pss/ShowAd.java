/*
 * Shows a dialog built from the ad_pro layout with the NewDialog style. The shorter show overloads
 * fill in defaults (no message, not cancelable, no cancel listener) and pass them to the full one.
 */
package mivelio.bodynner.pss;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public class ShowAd {
    /**
     * Holds the most recently shown dialog, which each show call replaces; getDialog returns null
     * before the first show.
     */
    private Dialog dailogShow;

    public Dialog show(Context context) {
        return show(context, null);
    }

    public Dialog show(Context context, CharSequence message) {
        return show(context, message, false);
    }

    public Dialog show(Context context, CharSequence message, boolean cancelable) {
        return show(context, message, cancelable, null);
    }

    public Dialog show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View view = inflater.inflate(R.layout.ad_pro, null);


        dailogShow = new Dialog(context, R.style.NewDialog);
        dailogShow.setContentView(view);
        // Cancelable defaults to false, so Back does not close the dialog, and the caller has to
        // dismiss it through the returned Dialog or getDialog.
        dailogShow.setCancelable(cancelable);
        dailogShow.setOnCancelListener(cancelListener);


        dailogShow.show();

        return dailogShow;
    }

    public Dialog getDialog() {
        return dailogShow;
    }


}
