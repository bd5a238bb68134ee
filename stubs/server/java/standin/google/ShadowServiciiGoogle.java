// Stand-in for Google Play services being installed on the device (Robolectric has no Play services APK): the check of
// GooglePlayServicesUtil says they are there and up to date, and their context (getRemoteContext) is the app's own,
// whose class loader gives ModulHarta, the maps module stand-in, for the class the maps library loads from it
// ("com.google.android.gms.maps.internal.CreatorImpl"). Used by a test through
// @Config(shadows = {ShadowServiciiGoogle.class, ShadowLocatieFused.class}).
package standin.google;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtil.class)
public class ShadowServiciiGoogle {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int versiuneMinima) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected static Context getRemoteContext(Context context) {
        ClassLoader aplicatie = context.getClassLoader();
        ClassLoader servicii = new ClassLoader(aplicatie) {
            @Override
            protected Class<?> loadClass(String nume, boolean rezolva) throws ClassNotFoundException {
                if (nume.equals(ModulHarta.CLASA_MODUL))
                    return ModulHarta.class;
                return super.loadClass(nume, rezolva);
            }
        };
        return new ContextWrapper(context.getApplicationContext()) {
            @Override
            public ClassLoader getClassLoader() {
                return servicii;
            }
        };
    }
}
