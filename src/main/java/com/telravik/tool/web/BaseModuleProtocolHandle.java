package com.telravik.tool.web;

import unnamed.ProtocolLaunchHandle;

/** A module's protocol handler, found through ServiceLoader and chained by the web service. */
public abstract class BaseModuleProtocolHandle extends ProtocolLaunchHandle {
}
