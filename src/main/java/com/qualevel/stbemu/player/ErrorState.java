package com.qualevel.stbemu.player;

/**
 * The "no subtitle track" value.
 */
public class ErrorState extends ContentPage {
}
