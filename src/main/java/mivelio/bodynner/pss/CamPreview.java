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

/**
 * Surface that owns the camera from surfaceCreated to surfaceDestroyed. It opens the default
 * camera when the surface appears and releases it when the surface goes away.
 */
class CamPreview extends SurfaceView implements SurfaceHolder.Callback {
    SurfaceHolder holder;
   public Camera cameraView;
    private static final String AD_PREVIEW = "Preview";


    CamPreview(Context context)
    {
        super(context);

        holder = getHolder();
        holder.addCallback(this);
        // Push-buffer type is required for camera preview on older platform versions; newer ones
        // set it automatically.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint p = new Paint();
        p.setColor(Color.RED);
        Log.d(AD_PREVIEW, "draw");
        canvas.drawText("PREVIEW", canvas.getWidth() / 2, canvas.getHeight() / 2, p);
    }

    public void surfaceCreated(SurfaceHolder holder) {

        cameraView = Camera.open();

        try {
            cameraView.setPreviewDisplay(holder);
            // 90 degrees turns the sensor's landscape output upright on a portrait screen.
            cameraView.setDisplayOrientation(90);
            cameraView.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // Redraws on every preview frame so draw paints the label over each frame.
                    invalidate();
                }
            });
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // The preview is started only here, once the surface has a size.
        cameraView.setParameters(cameraView.getParameters());
        cameraView.startPreview();
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraView.stopPreview();
        // free the camera so it can be opened again next time
        cameraView.release();
        cameraView = null;
    }
}
