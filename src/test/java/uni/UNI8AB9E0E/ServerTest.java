package uni.UNI8AB9E0E;

import org.junit.After;
import org.junit.Before;

import shopserver.ShopServer;

/**
 * A test against the local shop server: fresh app state and a fresh server for each test.
 */
public abstract class ServerTest {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        App.reset();
        server = App.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
