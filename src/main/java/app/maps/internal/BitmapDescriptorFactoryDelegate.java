package app.maps.internal;

import android.os.IInterface;

/** The maps module's marker icon factory; the app's icons are made locally. */
public interface BitmapDescriptorFactoryDelegate extends IInterface {}
