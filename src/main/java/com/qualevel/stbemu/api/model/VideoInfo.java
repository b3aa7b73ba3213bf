/*
 * Captures a player's picture width and height and reduces them to an aspect ratio by dividing
 * both by their greatest common divisor; frame rate comes only from the field default.
 */
package com.qualevel.stbemu.api.model;

import com.qualevel.stbemu.callbacks.model.Player;

// represents video information of a player
public class VideoInfo {

    @com.google.gson.annotations.SerializedName("frameRate")
    public float frameRate = 30f;

    // horizontal PAR, that is: pictureWidth / GCD(pictureWidth, pictureHeight)
    @com.google.gson.annotations.SerializedName("hPAR")
    public int horizontalPar = 16;

    //  vertical PAR, that is: pictureHeight / GCD(pictureWidth, pictureHeight)
    @com.google.gson.annotations.SerializedName("vPAR")
    public int verticalPar = 9;

    @com.google.gson.annotations.SerializedName("pictureWidth")
    public int pictureWidth;

    @com.google.gson.annotations.SerializedName("pictureHeight")
    public int pictureHeight;

    /**
     * frameRate is not taken from the player and keeps its default of 30.
     */
    public VideoInfo(Player player) {
        this.pictureWidth = player.getWidth();
        this.pictureHeight = player.getHeight();

        this.computeAspectRatio();
    }

    /**
     * Euclid's algorithm: gcd(1920, 1080) passes through (1080, 840), (840, 240), (240, 120) and
     * (120, 0), then returns 120.
     */
    static int gcd(int a, int b) {
        return b != 0 ? gcd(b, a % b) : a;
    }

    void computeAspectRatio() {
        int gcd = gcd(pictureWidth, pictureHeight);
        // gcd is 0 only when both sides are 0, so this fallback to 16:9 avoids dividing by zero;
        // 1920x1080 with gcd 120 also gives 16:9.
        if (gcd == 0) {
            horizontalPar = 16;
            verticalPar = 9;
        } else {
            horizontalPar = pictureWidth / gcd;
            verticalPar = pictureHeight / gcd;
        }
    }
}
