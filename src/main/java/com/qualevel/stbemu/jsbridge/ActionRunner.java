/*
 * Binds one StbJavascriptApi so that each a() call runs its hideSmbSharesLoading; instances come
 * only from of().
 */
package com.qualevel.stbemu.jsbridge;

final class ActionRunner implements c.b.d.a_2 {
    private final StbJavascriptApi target;

    private ActionRunner(StbJavascriptApi target) {
        this.target = target;
    }

    public static c.b.d.a_2 of(StbJavascriptApi target) {
        return new ActionRunner(target);
    }

    @Override
    public void a() throws Exception {
        target.hideSmbSharesLoading();
    }
}
