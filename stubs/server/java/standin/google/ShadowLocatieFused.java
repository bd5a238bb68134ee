// Stand-in for the fused location provider of Google Play services (Robolectric has no Play services to connect to):
// LocationServices.getFusedLocationProviderClient gives a client whose getLastLocation() is a completed Task with the
// device's newest last known location among its enabled providers, as Robolectric's LocationManager shadow holds it
// (a test puts it there with shadowOf(locationManager).simulateLocation(...)); null when there is none, as on a device
// that has no fix yet. The client's other calls are not used by the app and throw. Used with ShadowServiciiGoogle.
package standin.google;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

@Implements(LocationServices.class)
public class ShadowLocatieFused {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    private static FusedLocationProviderClient client(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (p, m, a) -> {
                    if (m.getName().equals("getLastLocation") && m.getParameterCount() == 0)
                        return Tasks.forResult(ultimaLocatie(lm));
                    if (m.getDeclaringClass() == Object.class)
                        return m.getName().equals("equals") ? p == a[0]
                                : m.getName().equals("hashCode") ? System.identityHashCode(p) : "FusedLocationProviderClient";
                    throw new UnsupportedOperationException(m.getName());
                });
    }

    private static Location ultimaLocatie(LocationManager lm) {
        Location ultima = null;
        for (String furnizor : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(furnizor);
            if (l != null && (ultima == null || l.getTime() > ultima.getTime()))
                ultima = l;
        }
        return ultima;
    }
}
