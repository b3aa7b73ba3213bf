// Stand-in for Play-services Cast's CastDevice; not served: no cast device is ever found.
package com.google.android.gms.cast;

import android.os.Bundle;

public class CastDevice {
    public static CastDevice getFromBundle(Bundle extras) { return null; }
}
