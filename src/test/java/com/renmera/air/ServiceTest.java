package com.renmera.air;

import android.app.Application;

import com.renmera.air.service.ServiceStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** The service stand-in around each test. */
public abstract class ServiceTest {

    protected ServiceStub service;
    protected Application app;

    @Before
    public void startService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        service = new ServiceStub();
        service.start();
    }

    @After
    public void stopService() {
        service.stop();
    }
}
