/*
 * Error callback bound to a StbJavascriptApi and a ResultList: each Throwable it receives goes,
 * together with that same ResultList, to onSmbGroupsError, and exceptions thrown there propagate
 * to the caller.
 */
package com.qualevel.stbemu.jsbridge;

import com.qualevel.stbemu.api.model.ResultList;

final class ErrorHandlerConsumer implements c.b.d.d_2 {
    private final StbJavascriptApi api;
    private final ResultList results;

    private ErrorHandlerConsumer(StbJavascriptApi api, ResultList results) {
        this.api = api;
        this.results = results;
    }

    public static c.b.d.d_2 of(StbJavascriptApi stbJavascriptApi, ResultList resultList) {
        return new ErrorHandlerConsumer(stbJavascriptApi, resultList);
    }

    @Override
    public void a(Object obj) throws Exception {
        this.api.onSmbGroupsError(this.results, (Throwable) obj);
    }
}
