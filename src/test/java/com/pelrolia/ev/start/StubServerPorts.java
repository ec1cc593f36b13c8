package com.pelrolia.ev.start;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Points the app at the stub server before any test creates the app (surefire's listener): the
 * app's clients read ev.server and ev.mqtt once, when they load, so each test JVM picks its free
 * ports first and AppRun starts the server on them.
 */
public class StubServerPorts extends RunListener {

    @Override
    public void testRunStarted(Description description) throws IOException {
        if (System.getProperty("ev.server") == null) {
            System.setProperty("ev.server", "http://127.0.0.1:" + freePort());
            System.setProperty("ev.mqtt", "tcp://127.0.0.1:" + freePort());
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
