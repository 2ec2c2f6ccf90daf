/*
 * ImageAnalysis.Analyzer that hands each ImageProxy it receives to a wrapped analyzer, which then
 * owns closing that image.
 */
package unnamed;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class ForwardingAnalyzer implements ImageAnalysis.Analyzer {
    public final ImageAnalysis.Analyzer analyzer;

    @Override
    public final void analyze(ImageProxy imageProxy) {
        int i = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
        this.analyzer.analyze(imageProxy);
    }

    public ForwardingAnalyzer(ImageAnalysis.Analyzer analyzer) {
        this.analyzer = analyzer;
    }
}
