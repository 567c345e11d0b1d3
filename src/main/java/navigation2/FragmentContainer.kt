package navigation2

/**
 * @param containerId The container view id of the fragment.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentContainer(val containerId: Int)
