package com.eltaria.callshow;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import server.AppServer;

/** A test of the app against the server stand-in: the server runs for the test class's tests. */
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }
}
