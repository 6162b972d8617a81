/*
 * Drives the plugin registered as Avram end to end under Robolectric. activity() fakes the free
 * memory through the shadowed ActivityManager. exec() sends one action through a real
 * PluginManager and captures what reaches the web view, and show() prints that result's status
 * name and message. start() takes both inputs from system properties, and AvramTest reuses the
 * helpers.
 */
package cordova.plugin.avram;

import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the plugin as a Cordova app's bridge does: -Daction= (getAvailableRAM), -DavailMem= (bytes free). */
@RunWith(RobolectricTestRunner.class)
public class AvramExample {

    /** The app's activity: Robolectric's application is its context. */
    static AppCompatActivity activity(long availMem) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mi.availMem = availMem;
        // The shadow makes later getMemoryInfo calls on the application's ActivityManager report
        // this availMem.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
        AppCompatActivity activity = mock(AppCompatActivity.class);
        // Only this call is stubbed, so other calls on the mock return Mockito defaults.
        when(activity.getApplicationContext()).thenReturn(app);
        return activity;
    }

    /** Calls the service Avram through Cordova's PluginManager and returns what reaches the web view. */
    static PluginResult exec(AppCompatActivity activity, String action) {
        CordovaWebView webView = mock(CordovaWebView.class);
        PluginManager pm = new PluginManager(webView, new CordovaInterfaceImpl(activity),
                List.of(new PluginEntry("Avram", "cordova.plugin.avram.Avram", false)));
        // The arguments are an empty JSON array, and the callback id must match the one verified
        // below.
        pm.exec("Avram", action, "Avram1", "[]");
        ArgumentCaptor<PluginResult> result = ArgumentCaptor.forClass(PluginResult.class);
        // Fails unless the web view received a result for that callback id exactly once.
        verify(webView).sendPluginResult(result.capture(), eq("Avram1"));
        return result.getValue();
    }

    static String show(PluginResult result) {
        // getStatus returns an ordinal, so indexing values() recovers the status name.
        return PluginResult.Status.values()[result.getStatus()] + " " + result.getMessage();
    }

    @Test
    public void start() {
        // The default of 1572864000 bytes is 1500 MiB.
        AppCompatActivity activity = activity(Long.getLong("availMem", 1572864000L));
        System.out.println(show(exec(activity, System.getProperty("action", "getAvailableRAM"))));
    }
}
