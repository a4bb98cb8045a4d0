/*
 * The two detection speed values a ScanSession is built with.
 */
package unnamed;

public enum DetectionSpeed {
    NORMAL,
    UNRESTRICTED
}
