package datastandin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each feed kind in the data folder is answered with its file, picked by path and query; what the
 * folder lacks is a 404.
 */
public class DataServerTest {

    private static final File DATA = new File("stubs/data");

    private DataServer server;

    @Before
    public void startServer() throws IOException {
        server = DataServer.start(DATA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void answersEachFeedFromItsFileAnd404sTheRest() throws IOException {
        assertText("/public/data/PWSCache/Warnings/All", "public/data/PWSCache/Warnings/All.xml");
        assertText("/public/data/LayerCache/GetCapabilities/Item/Forecast", "public/data/LayerCache/GetCapabilities/Item/Forecast.xml");
        assertText("/public/data/LayerCache/GetCapabilities/Item/Observation", "public/data/LayerCache/GetCapabilities/Item/Observation.xml");
        // query values pick the tile; the messages call's changing query falls back to the path's file
        assertBytes("/public/data/LayerCache/Tiles/wms/Temperature/png?RUN=2014-01-15T09:00:00&FORECAST=3&STYLE=Bitmap",
                "public/data/LayerCache/Tiles/wms/Temperature/png/FORECAST=3&RUN=2014-01-15T09_00_00&STYLE=Bitmap.png", "image/png");
        assertText("/public/data/messages.json?program=uk&version=1&useCount=7&premiumVersion=false", "public/data/messages.json");

        assertEquals(404, open("/public/data/LayerCache/Tiles/wms/Temperature/png?RUN=2014-01-15T09:00:00&FORECAST=6&STYLE=Bitmap").getResponseCode());
    }

    /** Text files come with the server's own address in place of the token. */
    private void assertText(String request, String file) throws IOException {
        String expected = new String(Files.readAllBytes(new File(DATA, file).toPath()), StandardCharsets.UTF_8)
                .replace("@SERVER@", server.url());
        String type = file.endsWith(".json") ? "application/json; charset=utf-8" : "application/xml; charset=utf-8";
        assertBytes(request, expected.getBytes(StandardCharsets.UTF_8), type);
    }

    private void assertBytes(String request, String file, String type) throws IOException {
        assertBytes(request, Files.readAllBytes(new File(DATA, file).toPath()), type);
    }

    private void assertBytes(String request, byte[] expected, String type) throws IOException {
        HttpURLConnection connection = open(request);
        assertEquals(request, 200, connection.getResponseCode());
        assertEquals(request, type, connection.getContentType());
        try (InputStream in = connection.getInputStream()) {
            assertArrayEquals(request, expected, in.readAllBytes());
        }
    }

    private HttpURLConnection open(String request) throws IOException {
        return (HttpURLConnection) new URL(server.url() + request).openConnection();
    }
}
