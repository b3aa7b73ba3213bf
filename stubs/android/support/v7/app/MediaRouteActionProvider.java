// Stand-in for support mediarouter-v7's MediaRouteActionProvider (the cast button); not served: with no routes the
// button stays hidden, as the real one does.
package android.support.v7.app;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.view.View;

public class MediaRouteActionProvider extends ActionProvider {
    public MediaRouteActionProvider(Context context) { super(context); }
    public void setRouteSelector(MediaRouteSelector selector) {}
    /**
     * Returns null; the library returns a MediaRouteButton.
     */
    @Override public View onCreateActionView() { return null; }
    @Override public boolean overridesItemVisibility() { return true; }
    @Override public boolean isVisible() { return false; }
}
