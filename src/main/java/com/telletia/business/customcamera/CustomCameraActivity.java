package com.telletia.business.customcamera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telletia.business.R;
import com.telletia.business.adapter.CameraFilterAdapter;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.AppConstant;
import com.telletia.business.utils.BaseActivity;
import com.telletia.business.utils.CommonUtils;
import com.telletia.business.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera screen started for request 105. With Intent.EXTRA_TEXT "video" the capture button starts
 * and stops a recording whose file path comes back as "video"; otherwise it takes a photo whose
 * path comes back as "image". The strip above the button applies the camera's colour effects.
 * No layout is named for it, so its views are built in code.
 */
public class CustomCameraActivity extends BaseActivity implements SurfaceHolder.Callback, OnItemClickListener {

    /**
     * Camera colour effects in the order of CameraFilterAdapter's previews (original, sepia, aqua,
     * blackboard, mono, negative, posterize, solarize).
     */
    private static final String[] EFFECTS = {Camera.Parameters.EFFECT_NONE, Camera.Parameters.EFFECT_SEPIA,
            Camera.Parameters.EFFECT_AQUA, Camera.Parameters.EFFECT_BLACKBOARD, Camera.Parameters.EFFECT_MONO,
            Camera.Parameters.EFFECT_NEGATIVE, Camera.Parameters.EFFECT_POSTERIZE, Camera.Parameters.EFFECT_SOLARIZE};

    private SurfaceView surfaceView;
    private Button btnCapture;
    private Camera camera;
    private int cameraId;
    private int rotation;
    private MediaRecorder mediaRecorder;
    private File outputFile;
    private boolean isVideo;
    private boolean isRecording;
    private boolean isSurfaceReady;
    private String effect = Camera.Parameters.EFFECT_NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        isVideo = "video".equals(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        setContentView(buildViews());

        init();
    }

    @Override
    public void init() {
        surfaceView.getHolder().addCallback(this);
        btnCapture.setOnClickListener(this);
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, getPermissions(), AppConstant.PERMISSION_REQUEST_CAMERA_CODE);
        }
    }

    /**
     * Full-screen preview with the filter strip and the capture button at the bottom.
     */
    private View buildViews() {
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setGravity(Gravity.CENTER_HORIZONTAL);

        RecyclerView rvFilters = new RecyclerView(this);
        rvFilters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // CameraFilterAdapter takes its row count from the list; the values are not read.
        List<Integer> filters = new ArrayList<>();
        for (int i = 0; i < EFFECTS.length; i++) {
            filters.add(i);
        }
        rvFilters.setAdapter(new CameraFilterAdapter(filters, this));
        bottom.addView(rvFilters, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCapture = new Button(this);
        btnCapture.setText(isVideo ? R.string.record_video : R.string.capture_photo);
        bottom.addView(btnCapture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    /**
     * A video also records sound, so it needs the microphone as well.
     */
    private String[] getPermissions() {
        return isVideo ? new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                : new String[]{Manifest.permission.CAMERA};
    }

    private boolean hasPermissions() {
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AppConstant.PERMISSION_REQUEST_CAMERA_CODE) {
            if (hasPermissions()) {
                openCamera();
            } else {
                CommonUtils.showToast(context, getString(R.string.camera_permission_required));
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasPermissions()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen ends an unfinished recording without returning it.
        if (isRecording) {
            stopRecording(false);
        }
        releaseCamera();
        super.onPause();
    }

    /**
     * Opens the first back-facing camera (or camera 0 when there is none) and starts the preview
     * once the surface exists. Without a usable camera the screen closes as cancelled.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        if (Camera.getNumberOfCameras() > 0) {
            try {
                cameraId = 0;
                Camera.CameraInfo info = new Camera.CameraInfo();
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                        break;
                    }
                }
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                // Camera.open throws when the camera is in use or disabled.
                e.printStackTrace();
            }
        }
        if (camera == null) {
            CommonUtils.showToast(context, getString(R.string.camera_not_available));
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setOrientation();
        applyEffect();
        if (isSurfaceReady) {
            startPreview();
        }
    }

    /**
     * Turns the preview and the saved picture upright for the current display rotation
     * (back camera: sensor orientation minus display rotation).
     */
    private void setOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        rotation = (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(rotation);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setRotation(rotation);
        camera.setParameters(parameters);
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            LogUtils.errorLog(getTAG(), "startPreview: " + e.getMessage());
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Sets the chosen colour effect when the camera supports it; an unsupported one leaves the
     * current effect on.
     */
    private void applyEffect() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> supported = parameters.getSupportedColorEffects();
        if (supported != null && supported.contains(effect)) {
            parameters.setColorEffect(effect);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is -1 while the row is being removed.
        if (position >= 0 && position < EFFECTS.length) {
            effect = EFFECTS[position];
            applyEffect();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnCapture && camera != null) {
            if (!isVideo) {
                takePicture();
            } else if (isRecording) {
                stopRecording(true);
            } else {
                startRecording();
            }
        }
    }

    private void takePicture() {
        // One picture per screen: the button stays off until the result is returned.
        btnCapture.setEnabled(false);
        camera.takePicture(null, null, (data, cam) -> {
            outputFile = newOutputFile(".jpg");
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                out.write(data);
                returnResult("image");
            } catch (IOException e) {
                LogUtils.errorLog(getTAG(), "takePicture: " + e.getMessage());
                CommonUtils.showToast(context, getString(R.string.camera_not_available));
                btnCapture.setEnabled(true);
                camera.startPreview();
            }
        });
    }

    private void startRecording() {
        outputFile = newOutputFile(".mp4");
        // The recorder needs the camera unlocked; stopRecording locks it again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.setOrientationHint(rotation);
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
            btnCapture.setText(R.string.stop_recording);
        } catch (IOException | RuntimeException e) {
            LogUtils.errorLog(getTAG(), "startRecording: " + e.getMessage());
            releaseRecorder();
            CommonUtils.showToast(context, getString(R.string.camera_not_available));
        }
    }

    /**
     * Ends the recording; with returnIt the file goes back to the caller. A recording stopped
     * before any frame was written has no usable file and is deleted.
     */
    private void stopRecording(boolean returnIt) {
        boolean hasVideo = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            hasVideo = false;
            //noinspection ResultOfMethodCallIgnored
            outputFile.delete();
        }
        releaseRecorder();
        isRecording = false;
        btnCapture.setText(R.string.record_video);
        if (returnIt && hasVideo) {
            returnResult("video");
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
    }

    /**
     * A new file named by the current time in the app's "temp" folder of external storage, or of
     * internal storage when there is none.
     */
    private File newOutputFile(String extension) {
        File dir = getExternalFilesDir("temp");
        if (dir == null) {
            dir = new File(getFilesDir(), "temp");
        }
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        return new File(dir, (isVideo ? "VID_" : "IMG_") + System.currentTimeMillis() + extension);
    }

    private void returnResult(String key) {
        setResult(RESULT_OK, new Intent().putExtra(key, outputFile.getAbsolutePath()));
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview follows the surface by itself; nothing to redo here.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public String getTAG() {
        return CustomCameraActivity.class.getSimpleName();
    }
}
