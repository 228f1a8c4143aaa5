/*
 * Surface view that hosts a live preview from the legacy Camera API, driven by the surface
 * callbacks. Creation opens the default camera and binds it to this surface; a change reapplies
 * the parameters and starts the preview; destruction stops the preview and releases the camera.
 * surfaceChanged and surfaceDestroyed rely on surfaceCreated having set camera first.
 */
package mivelio.bodynner.pss;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

class CamPreview extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder holder;
   public Camera camera;
    private static final String LOG_TAG = "Preview";


    CamPreview(Context context)
    {
        super(context);

        holder = getHolder();
        holder.addCallback(this);
        // Push buffers are the type the camera preview needs on older Android; newer versions set
        // the type themselves and ignore this call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint p = new Paint();
        p.setColor(Color.RED);
        Log.d(LOG_TAG, "draw");
        // The position comes from integer division: on a 1080 by 1920 canvas the text starts at x
        // 540 on baseline y 960.
        canvas.drawText("PREVIEW", canvas.getWidth() / 2, canvas.getHeight() / 2, p);
    }

    public void surfaceCreated(SurfaceHolder holder) {

        camera = Camera.open();

        try {
            camera.setPreviewDisplay(holder);
            // Turns the preview 90 degrees so the sensor's landscape image appears upright in
            // portrait.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    invalidate();
                }
            });
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        camera.setParameters(camera.getParameters());
        camera.startPreview();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        // free the camera so it can be opened again next time
        camera.release();
        camera = null;
    }
}
