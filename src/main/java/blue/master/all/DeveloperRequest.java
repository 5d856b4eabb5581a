/*
 * Volley string request that sends two form fields built from the values passed in. Volley reads
 * getParams when it builds the body of requests that carry one, such as POST. The developer value
 * goes out under the key spelled "devloper", so the receiving side has to match that spelling.
 */
package blue.master.all;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DeveloperRequest extends StringRequest {
    final splash activity;

    final String name;
    final String developer;

    DeveloperRequest(splash activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String name, String developer) {
        super(method, url, listener, errorListener);
        this.activity = activity;

        this.name = name;
        this.developer = developer;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("devloper", developer);
        return params;
    }
}
