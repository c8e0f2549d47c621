/*
 * Encodes a text with QrCodeWriter, renders the bit matrix as an RGB image and decodes it with
 * QrCodeReader twice: once by finding the code in the image and once with the PURE_BARCODE hint. A
 * second test checks that the writer rejects formats other than QR_CODE.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class QrCodeRoundTripTest {

    /**
     * Set modules become opaque black and clear ones opaque white, row by row, so the reader gets
     * an ordinary image; HybridBinarizer turns its luminance back into black and white.
     */
    private static BinaryBitmap toBitmap(BitMatrix m) {
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels)));
    }

    @Test
    public void writtenCodeReadsBackThroughDetectorAndPurePath() throws Exception {
        String text = "card:6222020000000000|bind";
        Map<EncodeHintType, Object> hints = Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, "M");
        // Error correction level M is passed as a string hint; the reader is later expected to
        // report the same level.
        BitMatrix matrix = new QrCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 160, hints);
        // the code is centred in the requested size, scaled by a whole number
        assertEquals(200, matrix.getWidth());
        assertEquals(160, matrix.getHeight());

        Result detected = new QrCodeReader().decode(toBitmap(matrix));
        assertEquals(text, detected.getText());
        // The level is read back from the decoded code, not from the hint, so it proves the writer
        // honoured M.
        assertEquals("M", detected.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));

        Result pure = new QrCodeReader().decode(toBitmap(matrix),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        assertEquals(text, pure.getText());
        // The pure path reads the code straight from the image and reports no result points.
        assertEquals(0, pure.getResultPoints().length);
    }

    @Test(expected = IllegalArgumentException.class)
    public void writerRefusesOtherFormats() throws Exception {
        // The four-argument encode passes no hints; AZTEC alone must trigger the
        // IllegalArgumentException.
        new QrCodeWriter().encode("x", BarcodeFormat.AZTEC, 10, 10);
    }
}
