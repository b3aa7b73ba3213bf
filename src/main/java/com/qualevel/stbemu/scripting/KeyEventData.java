/*
 * Value object describing a key event for page scripts: a key code, a which code, three modifier
 * flags and separate codes for the matching key-down event. The shorter constructors copy keyCode
 * and which into the key-down pair and clear the modifiers, and toJson writes all seven values
 * under fixed names.
 */
package com.qualevel.stbemu.scripting;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyEventData {
    private int keyCode;
    private int which;

    /**
     * Every constructor overwrites these initial values, because they all end in the
     * seven-argument constructor.
     */
    private boolean alt = false;
    private boolean ctrl = false;
    private boolean shift = false;

    private int keyCodeKeyDown;
    private int whichKeyDown;

    public KeyEventData(int keyCode, int which, int keyCodeKeyDown, int whichKeyDown, boolean alt, boolean ctrl, boolean shift) {
        this.keyCode = keyCode;
        this.which = which;

        this.alt = alt;
        this.ctrl = ctrl;
        this.shift = shift;

        this.keyCodeKeyDown = keyCodeKeyDown;
        this.whichKeyDown = whichKeyDown;
    }

    public KeyEventData(int keyCode, int which, boolean alt, boolean ctrl, boolean shift) {
        this(keyCode, which, keyCode, which, alt, ctrl, shift);
    }

    public KeyEventData(int keyCode, int which) {
        this(keyCode, which, keyCode, which, false, false, false);
    }

    public KeyEventData(int keyCode) {
        // which and whichKeyDown become 0; new KeyEventData(13) serializes as keyCode 13, which 0,
        // all modifiers false, keyCodeKeyDown 13, whichKeyDown 0.
        this(keyCode, 0, keyCode, 0, false, false, false);
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("keyCode", keyCode);
            object.put("which", which);

            object.put("alt", alt);
            object.put("ctrl", ctrl);
            object.put("shift", shift);

            object.put("keyCodeKeyDown", keyCodeKeyDown);
            object.put("whichKeyDown", whichKeyDown);

        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the partly filled object is still
            // returned.
            e.printStackTrace();
        }

        return object;
    }
}
