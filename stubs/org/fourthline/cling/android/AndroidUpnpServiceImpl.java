// Stand-in for Cling's org.fourthline.cling.android.AndroidUpnpServiceImpl: a bound Android service whose binder is
// the AndroidUpnpService (one Registry and its ControlPoint). Manifest:
// <service android:name="org.fourthline.cling.android.AndroidUpnpServiceImpl" android:exported="false"/>
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry);
    private final IBinder binder = new UpnpBinder();

    class UpnpBinder extends Binder implements AndroidUpnpService {
        public Registry getRegistry() { return registry; }

        public ControlPoint getControlPoint() { return controlPoint; }
    }

    @Override
    public IBinder onBind(Intent intent) { return binder; }

    @Override
    public void onDestroy() {
        // Stops only this pool; Cling shuts down its whole UpnpService.
        controlPoint.shutdown();
        super.onDestroy();
    }
}
