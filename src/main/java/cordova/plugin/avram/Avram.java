/*
 * Exposes a Cordova action that reports the device's free RAM in whole megabytes. execute sends
 * "getAvailableRAM" to a helper that reads ActivityManager memory info and returns a JSON object
 * through the callback. Any other action returns false, which Cordova treats as unhandled.
 */
package cordova.plugin.avram;

import android.app.ActivityManager;
import android.content.Context;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Avram extends CordovaPlugin {

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("getAvailableRAM")) {
            this.getAvailableRAM(callbackContext);
            return true;
        }
        return false;
    }

    private void getAvailableRAM(CallbackContext callbackContext) throws JSONException {
        JSONObject res = new JSONObject();
        try {
            ActivityManager am = (ActivityManager) cordova.getActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // Integer division truncates: 1,600,000,000 bytes gives 1525 rather than 1525.87.
            long availableMemoryMB = mi.availMem / (1024 * 1024);
            res.put("availableMemory", availableMemoryMB);

            callbackContext.success(res);
        } catch (Exception ex) {
            // The error reply reuses res, so it may still hold availableMemory if the failure came
            // after that put.
            res.put("success", false);
            res.put("error", ex.toString());
            callbackContext.error(res);
        }
    }

}
