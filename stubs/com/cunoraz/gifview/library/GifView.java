/* Small replacement for the GifView library's view (not served by any registry here). The app
 * sets no GIF on it and calls only View's members, so it is a plain View that its layout colours. */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
