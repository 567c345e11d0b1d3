package ui.ticker

/**
 * Posted by [TextTicker.reset] 2500 ms after it pauses the ticker's clock animation: resumes it,
 * so the next text swap comes after the current text has been shown for that long.
 */
class CycleRunnable(private val ticker: TextTicker) : Runnable {
    override fun run() {
        ticker.textContainerAnimation?.resume()
    }
}
