// Stand-in for Cling's org.fourthline.cling.model.action.ActionInvocation: an action sent to a service.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

public class ActionInvocation {
    private final Service service;
    private final String action;

    public ActionInvocation(Service service, String action) {
        this.service = service;
        this.action = action;
    }

    @Override public String toString() { return action + " " + service; }
}
