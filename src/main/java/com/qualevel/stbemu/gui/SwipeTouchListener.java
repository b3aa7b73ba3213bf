/*
 * Turns touch gestures on a view into D-pad key presses. onTouch feeds each event to a
 * GestureDetector whose inner listener clears the accumulated offsets on down and turns scroll
 * distance into one key per step along each axis. A double tap sends center. Each key is wrapped
 * in a RemoteKeyAction and handed to the playback host's top input handler, which is injected in
 * the constructor. The outer class and the listener share the offsets and the touching flag.
 */
package com.qualevel.stbemu.gui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.qualevel.stbemu.di.AppComponentHolder;
import com.qualevel.stbemu.browser.api.PlaybackHost;
import com.qualevel.stbemu.logging.Logger;

import javax.inject.Inject;

public class SwipeTouchListener implements View.OnTouchListener {

    public static final String TAG=SwipeTouchListener.class.getName();
    private static final Logger log = Logger.forClass(SwipeTouchListener.class);

    private static final int SWIPE_BY_AXES = 0;

    private final GestureDetector gestureDetector = new GestureDetector(new SwipeGestureListener());



    private double offsetX = 0;
    private double offsetY = 0;
    /**
     * This field is never assigned, so it stays 0, which equals SWIPE_BY_AXES and keeps the axis
     * handling in onScroll active.
     */
    private int swipeMode ;

    @Inject PlaybackHost remoteController;

    private boolean isTouching;

    /**
     * Pixels of accumulated scroll that produce one key press on each axis.
     */
    protected int xStep = 100;
    protected int yStep = 100;
    protected int step = 100;


    public SwipeTouchListener() {
        AppComponentHolder.getComponent().inject(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returns the detector's result, so the touch counts as consumed whenever the listener
        // returns true, for example in onDown.
        return gestureDetector.onTouchEvent(event);
    }

    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            // Offsets restart with each new touch, so a remainder from the last gesture cannot add
            // to the next one.
            offsetX = 0.0;
            offsetY = 0.0;
            isTouching = true;
            log.debug("onDown: " + offsetX + "x" + offsetY);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            isTouching = false;
            log.debug("onSingleTapUp: " + offsetX + "x" + offsetY);
            return true;

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The single tap goes to an overridable hook, which does nothing in this class.
            onSingleTap();
            return true;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            selectItem();
            return true;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Scroll distances are the previous position minus the current one, so a positive
            // value means the finger moved left or up, and those keys are sent.
            offsetX += distanceX;
            offsetY += distanceY;

            if (swipeMode == SwipeTouchListener.SWIPE_BY_AXES) {

                // Only whole steps count. With xStep 100, an offset of 250 sends two left presses
                // and keeps 50, while -130 sends one right press and keeps -30.
                int xSwipes = Math.abs((int) (offsetX / xStep));
                for (int i = 0; i < xSwipes; i++) {
                    if (offsetX > 0) {
                        moveLeft();
                    } else {
                        moveRight();
                    }
                }

                int xDiff = xStep * xSwipes;
                if (xSwipes > 0) {
                    Log.d(SwipeTouchListener.TAG,
                            String.format("[SWIPE %s] steps: %d, path: %f, diff: %d", "X", xSwipes, offsetX, xDiff));
                }

                // Removes the consumed steps by moving the offset toward zero, so the remainder
                // keeps its sign for the next scroll event.
                offsetX = offsetX > 0 ? offsetX - xDiff : offsetX + xDiff;



                int ySwipes = Math.abs((int) (offsetY / yStep));
                for (int i = 0; i < ySwipes; i++) {
                    if (offsetY > 0) {
                        moveUp();
                    } else {
                        moveDown();
                    }
                }

                int yDiff = yStep * ySwipes;
                if (ySwipes > 0) {
                    Log.d(SwipeTouchListener.TAG,
                            String.format("[SWIPE %s] steps: %d, path: %f, diff: %d", "Y", ySwipes, offsetY, yDiff));
                }

                offsetY = offsetY > 0 ? offsetY - yDiff : offsetY + yDiff;
            }

            // Returns false, so the detector does not report the scroll as consumed.
            return false;
        }
    }

    /**
     * Wraps the key code in a new RemoteKeyAction and passes it to the top input handler, which
     * runs it as a key action.
     */
    public void sendKey(int key) {
        remoteController.getTopInputHandler().a(RemoteKeyAction.of(key));
    }
    public void moveRight() {
        sendKey(KeyEvent.KEYCODE_DPAD_RIGHT);
    }
    public void moveLeft() {
        sendKey(KeyEvent.KEYCODE_DPAD_LEFT);
    }
    public void moveUp() {
        sendKey(KeyEvent.KEYCODE_DPAD_UP);
    }
    public void moveDown() {
        sendKey(KeyEvent.KEYCODE_DPAD_DOWN);
    }
    public void onSingleTap(){

    }
    public void selectItem() {
        sendKey(KeyEvent.KEYCODE_DPAD_CENTER);
    }

}
