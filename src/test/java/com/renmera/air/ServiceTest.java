package com.renmera.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmera.air.service.ServiceStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ThreadPoolExecutor;

/** The service stand-in around each test, and the links and drawer rows the parts share. */
public abstract class ServiceTest {

    protected ServiceStub service;
    protected Application app;

    @Before
    public void startService() throws Exception {
        app = RuntimeEnvironment.getApplication();
        service = new ServiceStub();
        service.start();
    }

    /** Tasks still running would hand their results to the next test's start: they finish here first. */
    @After
    public void stopService() throws InterruptedException {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 500 && (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        service.stop();
    }

    /** A link opened on the device, as the package manager resolves it: it must reach screen. */
    public static Intent link(String url, Class<?> screen) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("no screen for " + url, resolved);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        return link.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
    }

    /** The drawer row showing title, laid out first so that its holder exists. */
    public static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            for (int id : new int[]{R.id.nav_title, R.id.nav_setting_title, R.id.nav_child_title}) {
                TextView t = v.findViewById(id);
                if (t != null && t.getText().toString().equalsIgnoreCase(title)) return v;
            }
        }
        return null;
    }
}
