package com.qualevel.stbemu.player;

/**
 * The "no audio track" value.
 */
public class StateHolder extends ContentPage {
}
