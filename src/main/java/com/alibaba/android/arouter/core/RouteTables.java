/*
 * Writes straight into Warehouse's static maps. Both root classes add their route groups to
 * groupsIndex, and the providers class adds its provider entries to providersIndex. Nothing is
 * kept here, so whatever is loaded lives as long as Warehouse does.
 */
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

/**
 * Registers the route tables: the app's root and the library's own root and providers (the
 * autowired and interceptor services). LogisticsCenter finds them by scanning dex files, which
 * the JVM has none of; registering them by name before ARouter.init works on both.
 */
public final class RouteTables {
    private RouteTables() {
    }

    public static void register() {
        new ARouter$$Root$$app().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$arouterapi().loadInto(Warehouse.groupsIndex);
        new ARouter$$Providers$$arouterapi().loadInto(Warehouse.providersIndex);
    }
}
