/*
 * Checks three plugin outcomes through the AvramExample helpers: a memory reading in mebibytes, an
 * error reply when no context is available, and INVALID_ACTION for an unhandled action name.
 */
package cordova.plugin.avram;

import static cordova.plugin.avram.AvramExample.activity;
import static cordova.plugin.avram.AvramExample.exec;
import static cordova.plugin.avram.AvramExample.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvramTest {

    @Test
    public void answersFreeMemoryInWholeMebibytes() {
        // 1572864000 / 1048576 is exactly 1500 MiB.
        assertEquals("OK {\"availableMemory\":1500}", show(exec(activity(1572864000L), "getAvailableRAM")));
    }

    @Test
    public void answersErrorWhenMemoryCannotBeRead() {
        // On a bare mock, getApplicationContext returns null, so no memory can be read.
        PluginResult result = exec(mock(AppCompatActivity.class), "getAvailableRAM");
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        // The error text must be non-empty, and the message is shown if the match fails.
        assertTrue(result.getMessage(), result.getMessage().matches("\\{\"success\":false,\"error\":\".+\"}"));
    }

    @Test
    public void answersInvalidActionForUnknownAction() {
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), exec(activity(0), "getTotalRAM").getStatus());
    }
}
