/*
 * Gives ExoPlayer an extractor list holding only an FLV extractor, so media loaded through this
 * factory is parsed as FLV. One shared instance serves all callers, and the private constructor
 * prevents others.
 */
package media.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import java.util.List;
import java.util.Map;

public final class FlvExtractorFactory implements ExtractorsFactory {

    public static final FlvExtractorFactory INSTANCE = new FlvExtractorFactory();

    private FlvExtractorFactory() {}

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // The URI does not change the choice: always the FLV extractor.
        return createExtractors();
    }

    @Override
    public final Extractor[] createExtractors() {
        // Each call builds a new array with a new FlvExtractor.
        return new Extractor[]{new FlvExtractor()};
    }

}
