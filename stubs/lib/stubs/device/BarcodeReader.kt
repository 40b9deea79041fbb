// Stand-in for the PDA's built-in hardware barcode reader (the vendor SDK is not served). A screen
// claims the reader while it is in front and releases it when it leaves. deliver(code) plays the part
// of the laser reading a code: the listener gets it only while the reader is claimed.
package stubs.device

class BarcodeReader {
    @Volatile
    var isClaimed = false
        private set

    @Volatile
    private var listener: ((String) -> Unit)? = null

    fun claim() { isClaimed = true }

    fun release() { isClaimed = false }

    fun setOnBarcodeListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    /** The reader read [code]: returns whether a listener received it. */
    fun deliver(code: String): Boolean {
        val l = listener ?: return false
        if (!isClaimed) return false
        l(code)
        return true
    }
}
