// Stand-in for QRGContents of androidmads' QRGenerator (androidmads.library.qrgenearator).
package androidmads.library.qrgenearator;

public final class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
