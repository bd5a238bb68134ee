// Stand-in for the maps module of Google Play services on the device (the renderer the play-services-maps library loads
// as "com.google.android.gms.maps.internal.CreatorImpl" from the Play services context), which Robolectric has not: the
// library's own classes (SupportMapFragment, GoogleMap, MarkerOptions, CameraUpdateFactory, BitmapDescriptorFactory) run
// as they are and talk to this module through their delegate interfaces, as they talk to the real one. It draws
// nothing: the map fragment's view is an empty FrameLayout, getMapAsync hands over a map on the main thread, and the
// map keeps what it was given: each added marker (its MarkerOptions: position, title, snippet, icon), each camera move
// ("newLatLngZoom[lat/lng: (lat,lng), zoom]") and the info window adapter. ShadowServiciiGoogle makes the library find it.
package standin.google;

import android.os.Binder;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ModulHarta extends Binder {
    /** Numele sub care biblioteca incarca modulul. */
    public static final String CLASA_MODUL = "com.google.android.gms.maps.internal.CreatorImpl";
    private static final String ICREATOR = "com.google.android.gms.maps.internal.ICreator";

    private static final List<MarkerOptions> marcaje = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> camera = Collections.synchronizedList(new ArrayList<>());
    private static Object adaptorInfo;

    public ModulHarta() {
        // zzf: the library's ICreator interface, under its obfuscated name in play-services-maps 18.0.2
        attachInterface((IInterface) delegat(com.google.android.gms.maps.internal.zzf.class), ICREATOR);
    }

    /** Marcajele puse pe harta, in ordine. */
    public static List<MarkerOptions> getMarcaje() {
        return new ArrayList<>(marcaje);
    }

    /** Mutarile camerei, in ordine. */
    public static List<String> getCamera() {
        return new ArrayList<>(camera);
    }

    /** Adaptorul ferestrei de informatii dat hartii (null daca nu s-a dat). */
    public static Object getAdaptorInfo() {
        return adaptorInfo;
    }

    /** Uita ce s-a pus pe harta (inaintea fiecarui test). */
    public static void sterge() {
        marcaje.clear();
        camera.clear();
        adaptorInfo = null;
    }

    // un delegat al bibliotecii (creator, fragment, harta, marcaj, fabricile de camera si iconite)
    private static Object delegat(Class<?> tip) {
        return Proxy.newProxyInstance(tip.getClassLoader(), new Class<?>[]{tip}, (p, m, a) -> raspunde(tip, p, m, a));
    }

    private static Object raspunde(Class<?> tip, Object p, Method m, Object[] a) throws Exception {
        String n = m.getName();
        Class<?> r = m.getReturnType();
        if (m.getDeclaringClass() == Object.class) {
            if (n.equals("equals"))
                return p == a[0];
            if (n.equals("hashCode"))
                return System.identityHashCode(p);
            return tip.getName() + "@" + Integer.toHexString(System.identityHashCode(p));
        }
        if (n.equals("asBinder"))
            return null;
        switch (n) {
            case "onCreateView": {
                LayoutInflater li = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                return ObjectWrapper.wrap(new FrameLayout(li.getContext()));
            }
            case "getMapAsync": {
                // apelul inapoi (onMapReady) pe firul principal, ca modulul real
                Object apel = a[0];
                Object harta = delegat(IGoogleMapDelegate.class);
                for (Method cb : m.getParameterTypes()[0].getMethods()) {
                    if (Arrays.equals(cb.getParameterTypes(), new Class<?>[]{IGoogleMapDelegate.class})) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                cb.invoke(apel, harta);
                            } catch (ReflectiveOperationException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                    }
                }
                return null;
            }
            case "addMarker": {
                // o copie, ca prin Binder: aplicatia poate refolosi acelasi MarkerOptions pentru marcajul urmator
                Parcel pc = Parcel.obtain();
                ((MarkerOptions) a[0]).writeToParcel(pc, 0);
                pc.setDataPosition(0);
                marcaje.add(MarkerOptions.CREATOR.createFromParcel(pc));
                pc.recycle();
                return delegat(r);
            }
            case "moveCamera":
            case "animateCamera":
                camera.add(String.valueOf((Object) ObjectWrapper.unwrap((IObjectWrapper) a[0])));
                return null;
            case "setInfoWindowAdapter":
                adaptorInfo = a[0];
                return null;
            default:
                break;
        }
        // actualizarile de camera si iconitele: descrierea lor (ex. "newLatLngZoom[lat/lng: (45.6,25.6), 10.0]")
        if (r == IObjectWrapper.class)
            return ObjectWrapper.wrap(n + Arrays.toString(a == null ? new Object[0] : a));
        if (r.isInterface())
            return delegat(r);
        if (r == boolean.class)
            return false;
        if (r == int.class)
            return 0;
        if (r == float.class)
            return 0f;
        if (r == double.class)
            return 0d;
        if (r == long.class)
            return 0L;
        return null;
    }
}
