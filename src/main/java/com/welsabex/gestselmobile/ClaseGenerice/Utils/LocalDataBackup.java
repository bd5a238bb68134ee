/*
 * Saves and restores the app's stored SQL server connections plus one configuration value through
 * a single Java-serialized file, backupWelsabexMobile.ser, in the public Documents folder.
 * backupSQL turns every row from DBAdapter.getServers() into a SqlServerModel, appends
 * Biblio.getpConfig() as the final element and writes the list with serializeObj.
 * restaurareBackupLocal reads the list back with deserializeObj. It replaces all stored servers
 * with every element except the last, then passes that last element to Biblio.setpConfig and
 * saveFileConfig. Failures are reported as Toasts, not thrown.
 */
package com.welsabex.gestselmobile.ClaseGenerice.Utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

import com.welsabex.gestselmobile.Biblio;
import com.welsabex.gestselmobile.ClaseGenerice.Models.SqlServerModel;
import com.welsabex.gestselmobile.DBAdapter;
import com.welsabex.gestselmobile.sconfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class LocalDataBackup {
    Context ctx;

    public LocalDataBackup(Context context) {
        ctx = context;
    }

    public void backupSQL() {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File file = new File(path, "backupWelsabexMobile" + ".ser");
        // Creates Documents if absent, since createNewFile below fails when the parent folder is
        // missing.
        path.mkdirs();
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ctx, "Eroare backup - verificați dacă aplicația are permisiuni pentru stocare (Setări android > aplicații > Acme Gestiune > permisiuni)", Toast.LENGTH_LONG).show();
                return;
            }
        }

        ArrayList<Object> SQList = new ArrayList<Object>();
        DBAdapter dbAdapter = new DBAdapter(ctx);

        dbAdapter.open();
        Cursor servers = dbAdapter.getServers();
        if (servers.moveToFirst()) {
            do {
                SqlServerModel c = new SqlServerModel(servers.getInt(servers.getColumnIndex("id")),
                        servers.getString(servers.getColumnIndex("nume")),
                        servers.getString(servers.getColumnIndex("sqlserver")),
                        servers.getString(servers.getColumnIndex("user")),
                        servers.getString(servers.getColumnIndex("pass")),
                        servers.getString(servers.getColumnIndex("dbname")),
                        servers.getString(servers.getColumnIndex("instance")),
                        servers.getString(servers.getColumnIndex("adminsl")));
                SQList.add(c);
            } while (servers.moveToNext());
        }

        // The config value must be the last element, because restaurareBackupLocal treats index
        // size-1 as config and everything before it as servers.
        SQList.add(Biblio.getpConfig());
        serializeObj(SQList, file);
    }

    /**
     * Writes one object with Java serialization and replaces earlier file contents; a
     * non-Serializable element causes an IOException and the error Toast.
     */
    public void serializeObj(Object object, File file) {
        try {
            FileOutputStream fileOut = new FileOutputStream(file);
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(object);
            out.close();
            fileOut.close();
            Toast.makeText(ctx, "Back-up salvat", Toast.LENGTH_SHORT).show();
        } catch (IOException i) {
            i.printStackTrace();
            Toast.makeText(ctx, "Eroare backup - verificați dacă aplicația are permisiuni pentru stocare (Setări android > aplicații > Acme Gestiune > permisiuni)", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Returns the single stored object, or null after an error Toast for any failure, such as a
     * missing file or an unknown class.
     */
    public Object deserializeObj(File file) {
        try {
            FileInputStream fileIn = new FileInputStream(file);
            ObjectInputStream in = new ObjectInputStream(fileIn);
            Object o = in.readObject();
            in.close();
            fileIn.close();
            return o;
        } catch (Exception i) {
            i.printStackTrace();
            Toast.makeText(ctx, "Eroare backup - verificați dacă aplicația are permisiuni pentru stocare (Setări android > aplicații > Acme Gestiune > permisiuni)", Toast.LENGTH_LONG).show();
        }
        return null;
    }

    public void restaurareBackupLocal() {
        DBAdapter dbAdapter = new DBAdapter(ctx);
        dbAdapter.open();

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "backupWelsabexMobile.ser");
        sconfig sc = new sconfig();

        // A null result returns here, before any stored server is deleted; the trailing config
        // element is in this list too and is excluded only by the loop bound below.
        ArrayList<SqlServerModel> SQLServers = (ArrayList<SqlServerModel>) deserializeObj(file);
        if (SQLServers == null) {
            Toast.makeText(ctx, "Esuat!", Toast.LENGTH_SHORT).show();
            return;
        }
        Cursor servers = dbAdapter.getServers();
        if (servers.moveToFirst()) {
            do {
                // Every existing server row is removed first, so the restore replaces rather than
                // merges.
                dbAdapter.del_sqlserver(servers.getInt(servers.getColumnIndex("id")));
            } while (servers.moveToNext());
        }
        // Stops before size-1 to skip the config element; e.g. 3 servers plus config gives size 4,
        // so indices 0..2 are added, without their saved id.
        for (int i = 0; i < SQLServers.size() - 1; i++) {
            dbAdapter.add_server(SQLServers.get(i).nume, SQLServers.get(i).sqlserver, SQLServers.get(i).user, SQLServers.get(i).pass, SQLServers.get(i).dbname, SQLServers.get(i).instance, SQLServers.get(i).adminsl);
        }
        // Reads the file a second time and takes its last element as the config string.
        ArrayList<String> pConfig = (ArrayList<String>) deserializeObj(file);
        if (pConfig == null) {
            Toast.makeText(ctx, "Esuat!", Toast.LENGTH_SHORT).show();
            return;
        }
        Biblio.setpConfig(pConfig.get(pConfig.size() - 1));
        saveFileConfig(pConfig.get(pConfig.size() - 1));
        Toast.makeText(ctx, "Succes!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the app-private file "config" with myContent, encoded with the platform default
     * charset.
     */
    public void saveFileConfig(String myContent) {
        FileOutputStream fos = null;
        String myFile = "config";
        try {
            fos = ctx.openFileOutput(myFile, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            fos.write(myContent.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
