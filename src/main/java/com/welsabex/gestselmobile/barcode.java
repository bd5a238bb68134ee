/*
 * Shows the camera preview on a SurfaceView and feeds its frames to a Play Services barcode
 * detector set to every format. The camera starts only when the surface exists and the CAMERA
 * permission is held. That happens either directly in surfaceCreated or after the permission
 * prompt is answered. The detector's processor stops at the first non-empty detection, sets the
 * result and finishes. The camera stops when the surface goes away, and the source and detector
 * are released in onDestroy.
 */
package com.welsabex.gestselmobile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * Camera barcode scanner. The first code read is returned to the caller as the Parcelable extra
 * "barcode" (a vision Barcode) with result code CommonStatusCodes.SUCCESS; leaving with back
 * returns no data.
 */
public class barcode extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult checks, so answers to other permission requests
     * are ignored.
     */
    private static final int CERERE_CAMERA = 1;

    private SurfaceView cameraView;
    private TextView txtContent;
    private BarcodeDetector detector;
    private CameraSource cameraSource;
    /**
     * Read and set from the detection callback. It is volatile so that frames arriving after the
     * first hit, before finish takes effect, see it and do not set a second result.
     */
    private volatile boolean codCitit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode);

        cameraView = findViewById(R.id.camera);
        txtContent = findViewById(R.id.txtContent);

        detector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build();
        // The camera source is still built when the detector is not operational; only the message
        // tells the user.
        if (!detector.isOperational()) {
            // bibliotecile de detectie nu sunt (inca) descarcate pe dispozitiv
            txtContent.setText(R.string.scanarea_a_esuat);
        }
        // Autofocus helps read small codes. The preview size is a request, and the camera source
        // may pick another supported size.
        cameraSource = new CameraSource.Builder(this, detector)
                .setAutoFocusEnabled(true)
                .setRequestedPreviewSize(1600, 1024)
                .build();

        cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (ContextCompat.checkSelfPermission(barcode.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    pornesteCamera();
                } else {
                    ActivityCompat.requestPermissions(barcode.this, new String[]{Manifest.permission.CAMERA}, CERERE_CAMERA);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // The preview stops with the surface. A new surfaceCreated starts it again, after
                // checking the permission once more.
                cameraSource.stop();
            }
        });

        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(@NonNull Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> coduri = detections.getDetectedItems();
                if (coduri.size() == 0 || codCitit) {
                    return;
                }
                // doar primul cod citit se intoarce
                codCitit = true;
                Intent data = new Intent();
                // valueAt(0) is the first entry of the sparse array. When one frame holds several
                // codes, only that one is returned.
                data.putExtra("barcode", coduri.valueAt(0));
                setResult(CommonStatusCodes.SUCCESS, data);
                finish();
            }
        });
    }

    private void pornesteCamera() {
        try {
            cameraSource.start(cameraView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start, for example with the camera in use elsewhere, leaves the activity
            // open and shows the failure text.
            txtContent.setText(R.string.scanarea_a_esuat);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CERERE_CAMERA) {
            return;
        }
        // An empty grantResults array, as when the prompt is cancelled, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pornesteCamera();
        } else {
            // fara camera nu se poate scana: se revine fara rezultat
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are released only here, after the camera source has already been stopped by
        // surfaceDestroyed.
        cameraSource.release();
        detector.release();
    }
}
