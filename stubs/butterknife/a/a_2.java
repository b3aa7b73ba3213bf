// Stand-in for the name-mangled butterknife.internal.Utils; hands on to the real one.
package butterknife.a;

import android.view.View;
import butterknife.internal.Utils;

public final class a_2 {
    private a_2() {}
    public static View a(View v, int id, String who) { return Utils.findRequiredView(v, id, who); }
    public static <T> T a(View v, int id, String who, Class<T> cls) { return Utils.findRequiredViewAsType(v, id, who, cls); }
}
