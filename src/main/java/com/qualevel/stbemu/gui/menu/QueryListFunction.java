/*
 * Stateless shared function that runs a greenDAO QueryBuilder's query and returns the result list
 * for the profile menu chain.
 */
package com.qualevel.stbemu.gui.menu;

final class QueryListFunction implements com.b.a.a.c_2 {

    private static final QueryListFunction INSTANCE = new QueryListFunction();

    private QueryListFunction() {
    }

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((org.greenrobot.greendao.query.QueryBuilder) o).list();
    }
}
