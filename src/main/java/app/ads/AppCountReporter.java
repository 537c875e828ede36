/*
 * Registers a count for this app with a remote endpoint. The constructor builds a Volley form
 * request to PersonalSDKConfig.StoreAppCount() plus "/count/add", carrying the package name and
 * device ID, and queues it at once. The JSON response is read for its status and msg fields, and a
 * failed request is shown to the user as a short toast.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppCountReporter {
    public AppCountReporter(final Context context) {
        // Read once here and captured by the anonymous request, so getParams sends the value from
        // construction time.
        @SuppressLint({"HardwareIds"}) final String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Method 1 is Volley's POST constant, which is why getParams below supplies the form body.
        StringRequest stringRequest = new StringRequest(1, PersonalSDKConfig.StoreAppCount() + "/count/add", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                String r = (String) response;
                try {
                    JSONObject jsonObject = new JSONObject(r);
                    String stat = jsonObject.getString("status");
                    jsonObject.getString("msg");
                    stat.equals("true");

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String s = "" + error;
                Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {

                Map<String, String> map = new HashMap<String, String>();
                // The "" + prefix turns a null value into the text "null" rather than putting null
                // into the map; the same holds for device_id.
                map.put("package_name", "" + context.getPackageName());
                map.put("device_id", "" + android_id);
                return map;


            }
        };

        // Each construction creates and starts a new request queue, and the request runs
        // asynchronously, so the constructor returns before any response or error callback.
        Volley.newRequestQueue(context).add(stringRequest);
    }


}
