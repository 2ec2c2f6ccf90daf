// Stand-in for the Huawei HMS 2.x agent (not served here): the result of a failed connect.
package com.huawei.hms.api;

public class ConnectionResult {
}
