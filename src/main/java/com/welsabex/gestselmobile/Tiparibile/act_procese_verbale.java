/*
 * Shows a radio group for choosing between two kinds of record and a continue button. Each change
 * of the checked radio button updates procesSelectat so that only the option whose text matches is
 * true. The continue button opens PdfDisplayer with a fixed file code, an archived flag and
 * signature placement values. The remaining public methods are standalone helpers for the app's
 * internal files directory: listing file names, reading a file into a string and opening a file in
 * another app through a FileProvider URI.
 */
package com.welsabex.gestselmobile.Tiparibile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.welsabex.gestselmobile.ClaseGenerice.Utils.PdfDisplayer;
import com.welsabex.gestselmobile.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class act_procese_verbale extends Fragment {
    Button cmdContinuare;

    HashMap<String, Boolean> procesSelectat = new HashMap<String, Boolean>();
    private RadioGroup radioGroupTipProces;
    private RadioButton radio_prim_apartament;
    private RadioButton radio_prim_casa;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.act_procese_verbale, container, false);

        // Lifts the StrictMode thread policy for this thread, so disk or network work on the main
        // thread is not reported or penalised by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // These keys must equal the radio buttons' text exactly, since checkRadio compares with
        // contentEquals; a text matching neither key sets both to false.
        procesSelectat.put("Predare primire casă", false);
        procesSelectat.put("Predare primire apartament", false);


        radioGroupTipProces = (RadioGroup) v.findViewById(R.id.radioGroupTipProces);
        radio_prim_apartament = (RadioButton) v.findViewById(R.id.radio_prim_apartament);
        radio_prim_casa = (RadioButton) v.findViewById(R.id.radio_prim_casa);

        radioGroupTipProces.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and findViewById can return null, so
                // both cases leave the map unchanged.
                if (rb != null && checkedId > -1) {
                    checkRadio(rb.getText().toString());
                }
            }
        });

        cmdContinuare = (Button) v.findViewById(R.id.cmdContinuare);
        cmdContinuare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), PdfDisplayer.class);
                intent.putExtra("cod_fisier", "0001208206");
                intent.putExtra("e_arhivat", true);
                intent.putExtra("signPercentBottom", 0f);
                intent.putExtra("signPercentRight", 90f);
                intent.putExtra("nrPaginaSign", 2);
                startActivity(intent);
            }
        });
        return v;

    }

    public List<String> listInternalFiles(Context context) {
        List<String> fileList = new ArrayList<>();
        File internalStorageDir = context.getFilesDir();
        File[] files = internalStorageDir.listFiles();
        // listFiles returns null when the directory cannot be listed, and the method then returns
        // an empty list; subdirectories are skipped.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    fileList.add(file.getName());
                }
            }
        }
        return fileList;
    }

    private void checkRadio(String opt) {

        // Marks only the option matching the selected text
        for (Map.Entry<String, Boolean> set :
                procesSelectat.entrySet()) {

            // Calling put on a key that already exists only replaces the value, which is not a
            // structural change, so doing it while iterating entrySet does not throw
            // ConcurrentModificationException. Example: choosing "Predare primire casă" sets that
            // key true and the apartment key false.
            procesSelectat.put(set.getKey(), opt.contentEquals(set.getKey()));

        }
    }

    public String readFromFile(String filename,  Context context) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            FileInputStream inputStream = context.openFileInput(filename);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, length);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes.toString();
    }
    public void openFile(String filename, String mimeType, Context context)  {
        File file = new File(context.getFilesDir(), filename);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app.
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider",
                file);
        intent.setDataAndType(fileUri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Needed when context is not an Activity, because starting an activity from such a context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open file", Toast.LENGTH_LONG).show();
        }
    }
}
