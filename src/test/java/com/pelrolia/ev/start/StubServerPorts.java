package com.pelrolia.ev.start;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Random;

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

    /**
     * A free port below the range the system hands out to outgoing connections (32768 on), so that no
     * client socket of another test JVM takes it before the stub server binds it.
     */
    private static int freePort() throws IOException {
        Random random = new Random();
        for (int tries = 0; tries < 100; tries++) {
            int port = 20000 + random.nextInt(12000);
            try (ServerSocket socket = new ServerSocket(port, 0, InetAddress.getByName("127.0.0.1"))) {
                return socket.getLocalPort();
            } catch (IOException taken) {
                // another server has it: try another
            }
        }
        throw new IOException("no free port between 20000 and 32000");
    }
}
