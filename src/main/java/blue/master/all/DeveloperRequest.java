package blue.master.all;

import java.util.HashMap;
import java.util.Map;

/**
 * POST-style request that sends the name and developer as form parameters.
 */
class DeveloperRequest extends b.a.a.a.k {
    final splash activity;

    final String name;
    final String developer;

    DeveloperRequest(splash activity, int method, String url, b.a.a.p.b_2 stringBListener, b.a.a.p.a_2 errorListener, String name, String developer) {
        super(method, url, stringBListener, errorListener);
        this.activity = activity;

        this.name = name;
        this.developer = developer;
    }

    @Override
    protected Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // The key is spelled as the server expects it, so it must not be corrected here alone.
        params.put("devloper", developer);
        return params;
    }
}
