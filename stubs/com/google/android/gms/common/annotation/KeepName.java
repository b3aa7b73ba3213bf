// Stand-in for Play services' com.google.android.gms.common.annotation.KeepName (a ProGuard keep marker).
package com.google.android.gms.common.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface KeepName {
}
