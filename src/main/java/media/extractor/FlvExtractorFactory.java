package media.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.flv.b;

import java.util.Map;

import extractor.ExtractorProvider;
import extractor.ExtractorProviderDefaults;
import extractor.MediaExtractor;

/**
 * Stateless singleton; the private constructor keeps INSTANCE the only instance.
 */
public final class FlvExtractorFactory implements ExtractorProvider {

    public static final FlvExtractorFactory INSTANCE = new FlvExtractorFactory();

    private FlvExtractorFactory() {}

    @Override
    public MediaExtractor[] createExtractorsForUri(Uri uri, Map map) {
        // Delegates URI-based creation to the shared default helper with this provider.
        return ExtractorProviderDefaults.createForUri(this, uri, map);
    }

    @Override
    public final MediaExtractor[] createExtractors() {
        return b.c();
    }

}
