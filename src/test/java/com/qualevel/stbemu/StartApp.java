/*
 * Runs the app under Robolectric with native graphics, the same way a device launch would, and
 * reports what the launcher activity shows. It prints the visible view tree, the last URL loaded
 * into the portal web view, and a PNG drawn from the decor view. The portal URL comes from the
 * system property portal, with a loopback default. That URL goes to Host.prepare before the
 * activity is built, and Host.stop ends the run.
 */
package com.qualevel.stbemu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qualevel.stbemu.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would (Application from the manifest, then the launcher activity), prints
 * what the screen holds and saves it to target/screen.png. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test public void start() throws Exception {
        Host.prepare(System.getProperty("portal", "http://127.0.0.1:8080/c/index.html"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread work that setup left posted, so the tree printed below shows the
        // finished start-up.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity: " + activity.getClass().getName() + ", title: " + activity.getTitle());
        print(root, "");
        WebView portal = Host.findWebView(root);
        System.out.println("Portal URL loaded: " + (portal == null ? null : shadowOf(portal).getLastLoadedUrl()));
        // A bitmap cannot have a zero size, so a root with width or height 0 still gets a 1x1
        // image instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative name resolves against the working directory, which the message below
        // reports as target.
        try (FileOutputStream out = new FileOutputStream("screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
        Host.stop();
    }

    /**
     * Prints one line per visible view, indented two spaces deeper per level. Each line has the
     * simple class name, the resource entry name when there is one, and quoted text for a
     * TextView. An invisible or gone view is skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // An id of zero or below, View.NO_ID included, has no resource entry to look up, so such a
        // view is printed without a name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
