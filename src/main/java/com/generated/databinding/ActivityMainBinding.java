/*
 * Binds activity_main as a tree of bindings. The root view itself is the drawer layout, holding
 * the drawer list, the content part and a toolbar binding. Content in turn holds the video frame
 * and a TouchLayer binding. Each nested binding looks up its ids only inside the subtree it is
 * given, so every id must sit under the matching parent view in the layout.
 */
package com.generated.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.app.databinding.ToolbarBinding;
import com.tvge.iptvstore.com.R;

/**
 * Binding of layout activity_main, written by hand in place of the generated one.
 */
public class ActivityMainBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final ListView drawerList;
    public final Content content;
    public final ToolbarBinding toolbarLayout;

    public ActivityMainBinding(View root) {
        super(root);
        // The cast requires the layout's root element to be a DrawerLayout; any other root type
        // throws ClassCastException here.
        drawerLayout = (DrawerLayout) root;
        drawerList = root.findViewById(R.id.drawer_list);
        // The content's own views are searched only below the view with id content.
        content = new Content(root.findViewById(R.id.content));
        toolbarLayout = new ToolbarBinding(root.findViewById(R.id.toolbar_layout));
    }

    /**
     * The part with the video and the portal page.
     */
    public static class Content extends ViewDataBinding {

        public final FrameLayout videoFrame;
        public final TouchLayer touchLayer;

        public Content(View root) {
            super(root);
            videoFrame = root.findViewById(R.id.video_frame);
            // touch_view must lie inside touch_layer, which must lie inside content, for these
            // lookups to find it.
            touchLayer = new TouchLayer(root.findViewById(R.id.touch_layer));
        }
    }

    public static class TouchLayer extends ViewDataBinding {

        public final View touchView;

        public TouchLayer(View root) {
            super(root);
            touchView = root.findViewById(R.id.touch_view);
        }
    }
}
