/*
 * An empty class with no fields or methods, so it carries no state.
 */
package com.zx.net;

public class AppInfo {
}
