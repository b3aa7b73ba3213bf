/*
 * Wraps the input connection a MyWebView gives to the keyboard and forwards each editing call to
 * it, guarding against a null connection. With no connection, text queries return an empty string
 * or an empty ExtractedText, the caps mode is 0 and most actions return false. commitText also
 * sends the first typed character to the page as a script key event when the view is in key mode
 * 1. performEditorAction hides the soft keyboard instead of forwarding the action. The view and
 * the connection are set once in the constructor, and nothing in this class reassigns them.
 */
package com.qualevel.stbemu.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.qualevel.stbemu.logging.Logger;
import com.qualevel.stbemu.scripting.KeyEventData;

class WebInputConnection extends InputConnectionWrapper {
    private final Logger log = Logger.forClass(WebInputConnection.class);

    /**
     * This is the same connection given to super; it is kept here so that the null checks below
     * can test it directly.
     */
    private InputConnection connection;
    private MyWebView view;

    WebInputConnection(MyWebView view, InputConnection connection, boolean fullEditor) {
        super(connection, fullEditor);

        this.view = view;
        this.connection = connection;
    }

    @Override
    public CharSequence getTextBeforeCursor(int n, int flags) {
        return connection == null ? "" : connection.getTextBeforeCursor(n, flags);
    }

    @Override
    public CharSequence getTextAfterCursor(int n, int flags) {
        return connection == null ? "" : connection.getTextAfterCursor(n, flags);
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        // getSelectedText is called twice, once for the log and once for the result, so the logged
        // text and the returned text come from separate calls.
        if (connection == null) {
            return "";
        }
        log.debug("    -> " + connection.getSelectedText(flags));
        return connection.getSelectedText(flags);
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        return connection == null ? 0 : connection.getCursorCapsMode(reqModes);
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        return connection == null ? new ExtractedText() : connection.getExtractedText(request, flags);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        log.debug("deleteSurroundingText: " + beforeLength + ", " + afterLength);
        return connection == null ? false : connection.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        return connection == null ? false : connection.setComposingText(text, newCursorPosition);
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        // Unlike the other methods, a null connection falls back to the InputConnectionWrapper
        // implementation instead of returning false.
        return connection != null ? connection.setComposingRegion(start, end) : super.setComposingRegion(start, end);
    }

    @Override
    public boolean finishComposingText() {
        return connection == null ? false : connection.finishComposingText();
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Starts false, so a null text, a null connection or a NullPointerException during the
        // commit all report that nothing was committed.
        boolean committed = false;
        // in key mode 1 the first typed char is also sent to the page as a key event
        if (view.keyMode == 1 && text != null && text.length() > 0) {
            // Only the first character is sent: for the text ab, a is passed as both arguments of
            // KeyEventData, while the whole ab is still committed below.
            char s = text.charAt(0);
            // The key event reaches the page by evaluating the KeyEventData's string form as
            // script in the view.
            view.evaluateScript(new KeyEventData(s, s).toString());
        }
        if (connection != null && text != null) {
            try {
                committed = connection.commitText(text, newCursorPosition);
            } catch (NullPointerException e) {
                // a failed commit is reported as not committed
            }
        }
        return committed;
    }

    @Override
    public boolean commitCompletion(CompletionInfo text) {
        return connection == null ? false : connection.commitCompletion(text);
    }

    @Override
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        return connection == null ? false : connection.commitCorrection(correctionInfo);
    }

    @Override
    public boolean setSelection(int start, int end) {
        return connection == null ? false : connection.setSelection(start, end);
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        log.debug("performEditorAction: " + editorAction);

        // Both branches hide the soft keyboard for the view's window, so every editor action,
        // including IME_ACTION_PREVIOUS, ends keyboard input.
        switch (editorAction) {
            case EditorInfo.IME_ACTION_PREVIOUS:
                view.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            default:
                view.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }

        // True is returned without passing the action on, so the wrapped connection never sees
        // editor actions.
        return true;
    }

    @Override
    public boolean performContextMenuAction(int id) {
        return connection == null ? false : connection.performContextMenuAction(id);
    }

    @Override
    public boolean beginBatchEdit() {
        return connection == null ? false : connection.beginBatchEdit();
    }

    @Override
    public boolean endBatchEdit() {
        return connection == null ? false : connection.endBatchEdit();
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // A null event is refused here and is not passed to the wrapped connection.
        return connection == null || event == null ? false : connection.sendKeyEvent(event);
    }

    @Override
    public boolean clearMetaKeyStates(int states) {
        return connection == null ? false : connection.clearMetaKeyStates(states);
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        return connection == null ? false : connection.reportFullscreenMode(enabled);
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        return connection == null ? false : connection.performPrivateCommand(action, data);
    }
}
