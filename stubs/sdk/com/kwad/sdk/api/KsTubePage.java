// Stand-in for the Kuaishou SDK's KsTubePage: pages through the "tubes" of the catalog file
// stubs/sdk/catalog.json (another path through the system property "stub.catalog").
package com.kwad.sdk.api;

import com.google.gson.Gson;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class KsTubePage {
    private static final class Catalog {
        List<KSTubeChannelData> tubes = new ArrayList<>();
    }

    /**
     * Reads a local file, not the Kuaishou server; page 3 of size 10 over 25 tubes gives 5.
     */
    public void requestTube(int page, int pageSize, KSTubeLoadListener listener) {
        List<KSTubeChannelData> tubes;
        try (Reader in = new FileReader(System.getProperty("stub.catalog", "stubs/sdk/catalog.json"))) {
            tubes = new Gson().fromJson(in, Catalog.class).tubes;
        } catch (Exception e) {
            listener.onError(-1, e.toString());
            return;
        }
        int from = Math.min(Math.max(page - 1, 0) * pageSize, tubes.size());
        KSTubeResult result = new KSTubeResult();
        result.tubeList = new ArrayList<>(tubes.subList(from, Math.min(from + pageSize, tubes.size())));
        listener.onSuccess(result);
    }
}
