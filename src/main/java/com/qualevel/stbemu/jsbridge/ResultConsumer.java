/*
 * Passes each value to showSmbSharesLoading on the bound StbJavascriptApi after casting it to
 * c.b.b.b_2; other types fail the cast.
 */
package com.qualevel.stbemu.jsbridge;

final class ResultConsumer implements c.b.d.d_2 {
    private final StbJavascriptApi target;

    private ResultConsumer(StbJavascriptApi target) {
        this.target = target;
    }

    public static c.b.d.d_2 of(StbJavascriptApi target) {
        return new ResultConsumer(target);
    }

    @Override
    public void a(Object disposable) throws Exception {
        target.showSmbSharesLoading((c.b.b.b_2) disposable);
    }
}
