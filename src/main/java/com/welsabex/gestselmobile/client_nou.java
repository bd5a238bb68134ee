/*
 * A form that creates a natural-person partner. The name is required, and a non-empty card code
 * must not already exist in gene_partener. A photo taken with the camera or picked from the
 * gallery is held in memory until saving. salvare validates the input, inserts the partner through
 * PartenerDA, then compresses the photo to JPEG and stores it as a file record plus uploaded bytes
 * through GenericDA. golire resets the form after a successful save or on cancel.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.GenericDA;
import com.welsabex.gestselmobile.ClaseGenerice.DataAccess.PartenerDA;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Builders.PartenerBuilder;
import com.welsabex.gestselmobile.ClaseGenerice.Models.Database.Partener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Adaugare client nou (persoana fizica): nume, cod card si optional o poza, salvata in gest_docufis
 * sub cheia 'PARTE' + cod partener (cheia citita de viz_poza_parten).
 */
public class client_nou extends Fragment {

    private static final int RESULT_LOAD_IMAGE = 1;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private static final int RESULT_FOTO = 2;

    private EditText txtDen_parten, txtCod_card;
    private ImageView imagebox;
    /**
     * Set only by onActivityResult when an image was obtained, and cleared by golire.
     */
    private Bitmap poza = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Biblio.setLanguage(getContext());
        View layout = inflater.inflate(R.layout.client_nou, container, false);

        // JDBC pe firul principal, ca in celelalte ecrane
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll lifts StrictMode's checks for the whole main thread, so the card lookup can
        // run over the JDBC connection from a click handler.
        StrictMode.setThreadPolicy(policy);

        txtDen_parten = layout.findViewById(R.id.txtDen_parten);
        txtCod_card = layout.findViewById(R.id.txtCod_card);
        imagebox = layout.findViewById(R.id.imagebox);
        Button cmdFoto = layout.findViewById(R.id.cmdFoto);
        Button cmdLoadimg = layout.findViewById(R.id.cmdLoadimg);
        Button cmdAccept = layout.findViewById(R.id.cmdAccept);
        Button cmdRenunt = layout.findViewById(R.id.cmdRenunt);

        cmdFoto.setOnClickListener(v -> {
            try {
                // If no app can handle the capture intent, ActivityNotFoundException is thrown and
                // shown as a toast.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RESULT_FOTO);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "Camera nu este disponibila!", Toast.LENGTH_SHORT).show();
            }
        });
        cmdLoadimg.setOnClickListener(v -> {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, RESULT_LOAD_IMAGE);
        });
        cmdAccept.setOnClickListener(v -> salvare());
        cmdRenunt.setOnClickListener(v -> golire());

        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result keeps the previous photo unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        try {
            Bitmap b = null;
            if (requestCode == RESULT_FOTO && data.getExtras() != null) {
                // Without an output URI the camera app returns only a small thumbnail bitmap in
                // the data extra.
                b = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == RESULT_LOAD_IMAGE && data.getData() != null) {
                try (InputStream is = requireActivity().getContentResolver().openInputStream(data.getData())) {
                    // decodeStream returns null for data it cannot decode. In that case poza and
                    // the preview keep their previous image.
                    b = BitmapFactory.decodeStream(is);
                }
            }
            if (b != null) {
                poza = b;
                imagebox.setImageBitmap(b);
            }
        } catch (Exception e) {
            // Failures here are only logged, and the form stays as it was.
            e.printStackTrace();
        }
    }

    private void salvare() {
        String den_parten = txtDen_parten.getText().toString().trim();
        String cod_card = txtCod_card.getText().toString().trim();
        if (den_parten.isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.introduceti_nume_partener), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean exista;
        try {
            // An empty card code skips the lookup, so any number of clients can be saved without a
            // card. A failed lookup arrives as IllegalStateException, shows the generic error and
            // saves nothing.
            exista = !cod_card.isEmpty() && existaCodCard(cod_card);
        } catch (IllegalStateException e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.eroare), Toast.LENGTH_LONG).show();
            return;
        }
        if (exista) {
            Toast.makeText(getActivity(), "Codul de card " + cod_card + " este deja folosit!", Toast.LENGTH_LONG).show();
            return;
        }

        Partener partener = new PartenerBuilder().createPartener();
        partener.setDEN_PARTEN(den_parten);
        partener.setCOD_CARD(cod_card);
        partener.setE_PF(true);
        // gru_binar: pozitia 2 marcheaza clientul
        partener.setGRU_BINAR(" 1      ");

        // A null code means the insert did not produce a partner. In that case no photo is stored
        // and the form keeps its entries.
        String cod_parten = new PartenerDA(getContext()).insertPartener(partener);
        if (cod_parten == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.eroare), Toast.LENGTH_LONG).show();
            return;
        }
        if (poza != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The photo is encoded as JPEG at quality 90 in memory before upload.
            poza.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            GenericDA gda = new GenericDA(getContext());
            // The file record is created first, under the partner's key. Its returned code then
            // identifies where uploadFileDocufis stores the bytes.
            String cod_fisier = gda.insertFileDocufis("PARTE" + cod_parten.trim(), "poza.jpg", "");
            gda.uploadFileDocufis(cod_fisier, bos.toByteArray(), false, false);
        }
        Toast.makeText(getActivity(), "Clientul a fost adaugat (cod " + cod_parten.trim() + ")", Toast.LENGTH_LONG).show();
        // The form is reset only on success. Every validation failure above returns earlier with
        // the entered values kept.
        golire();
    }

    private boolean existaCodCard(String cod_card) {
        // The card code is bound as a parameter. Any matching row counts as already used.
        try (PreparedStatement pst = Biblio.getpSQLConn().prepareStatement("SELECT cod_parten FROM gene_partener WHERE cod_card = ?")) {
            pst.setString(1, cod_card);
            try (ResultSet rs = pst.executeQuery()) {
                return rs.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping the failure lets salvare tell a failed check apart from a false not-found
            // result.
            throw new IllegalStateException(e);
        }
    }

    private void golire() {
        txtDen_parten.setText("");
        txtCod_card.setText("");
        imagebox.setImageDrawable(null);
        poza = null;
        // Focus goes back to the name field, ready for the next client.
        txtDen_parten.requestFocus();
    }
}
