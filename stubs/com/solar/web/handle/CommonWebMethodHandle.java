// Stand-in for the solar web library's JS method handler (not served here): the type the app hands around.
package com.solar.web.handle;

public class CommonWebMethodHandle {
}
