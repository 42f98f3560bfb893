/*
 * Exercises WebRequest against a ServiceStub started before each test and stopped after, whose
 * Echo method returns the request body so the posted JSON can be read back under the response key.
 * Both getResponsedata forms are covered: parameters alone, and parameters with a named JSONArray.
 * The failure test expects null for an unknown method, a handler that throws, a string that is not
 * a URL, and a proxy port with nothing listening.
 */
package com.renmera.air.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmera.air.Network.WebRequest;
import com.renmera.air.service.ServiceStub;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;

/** WebRequest, through which every task reaches the service: what it sends and its failures. */
@RunWith(RobolectricTestRunner.class)
public class WebRequestTest {

    /**
     * Method names are appended to this base, so Echo and Broken resolve to the handlers
     * registered on the service.
     */
    private static final String URL = "http://service.example/AIRRestService.svc/";

    private ServiceStub service;
    private WebRequest request;
    private final HashMap<String, String> params = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        service = new ServiceStub();
        // Echo hands the received body back unchanged, which is what lets the tests read what
        // WebRequest sent.
        service.on("Echo", body -> body);
        service.start();
        request = new WebRequest(RuntimeEnvironment.getApplication());
        params.put("region_id", "AIR");
        params.put("device_id", "device-1");
    }

    @After
    public void tearDown() {
        service.stop();
    }

    @Test
    public void postsTheParametersAsJson() throws Exception {
        JsonObject echoed = JsonParser.parseString(request.getResponsedata(params, URL + "Echo"))
                .getAsJsonObject().getAsJsonObject("response");
        assertEquals("AIR", echoed.get("region_id").getAsString());
        assertEquals("device-1", echoed.get("device_id").getAsString());

        // The array goes under the name Category beside the plain parameters, and the echo must
        // show both region_id and the first entry's CategoryID of 7.
        JSONArray array = new JSONArray().put(new JSONObject().put("CategoryID", "7").put("Status", "true"));
        echoed = JsonParser.parseString(request.getResponsedata(params, "Category", array, URL + "Echo"))
                .getAsJsonObject().getAsJsonObject("response");
        assertEquals("AIR", echoed.get("region_id").getAsString());
        assertEquals("7", echoed.getAsJsonArray("Category").get(0).getAsJsonObject().get("CategoryID").getAsString());
    }

    @Test
    public void returnsNullWhenTheServiceFails() throws Exception {
        assertNull(request.getResponsedata(params, URL + "NoSuchMethod"));
        service.on("Broken", body -> {
            throw new IllegalStateException("broken");
        });
        assertNull(request.getResponsedata(params, URL + "Broken"));
        assertNull(request.getResponsedata(params, "not a url"));

        // A socket bound to port 0 gets a free port from the system and is closed at once by
        // try-with-resources, leaving a port nothing listens on.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The proxy port property is pointed at that closed port, after which both forms are
        // expected to return null for the same Echo method that worked before.
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        assertNull(request.getResponsedata(params, URL + "Echo"));
        assertNull(request.getResponsedata(params, "Category", new JSONArray(), URL + "Echo"));
    }
}
