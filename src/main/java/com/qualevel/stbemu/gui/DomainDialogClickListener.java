/*
 * Adapts the OK button of the domain dialog to OptionsMenuController. The listener captures the
 * controller, the text field and the profile when the dialog is built. On a click it forwards
 * them, together with the dialog and the button id, to saveDomainName, which reads, normalises and
 * saves the entered address.
 */
package com.qualevel.stbemu.gui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.qualevel.stbemu.database.Profile;

final class DomainDialogClickListener implements DialogInterface.OnClickListener {
    private final OptionsMenuController controller;
    private final EditText domainInput;
    private final Profile profile;

    private DomainDialogClickListener(OptionsMenuController controller, EditText domainInput,
                                      Profile profile) {
        this.controller = controller;
        this.domainInput = domainInput;
        this.profile = profile;
    }

    /**
     * A factory is the only way to build one, because the constructor is private.
     */
    public static DialogInterface.OnClickListener create(OptionsMenuController controller,
                                                         EditText domainInput, Profile profile) {
        return new DomainDialogClickListener(controller, domainInput, profile);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.saveDomainName(domainInput, profile, dialog, which);
    }
}
