package app.resources

/** Test helper: answers each string with its id (and arguments), so a test can tell which string was picked. */
object IdEchoResources : ResourceProvider {
    override fun getString(resId: Int) = "string#$resId"
    override fun getString(resId: Int, vararg formatArgs: Any) = "string#$resId(${formatArgs.joinToString()})"
    override fun getStringArray2() = emptyArray<String>()
    override fun getColor(id: Int) = 0
}
