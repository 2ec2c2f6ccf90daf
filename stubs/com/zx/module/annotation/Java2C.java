// Stand-in for the ZX SDK's Java2C marker (not served here): marks methods its build turns into native code.
package com.zx.module.annotation;

public @interface Java2C {
    @interface Method2C {
    }
}
