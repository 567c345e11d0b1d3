package ui.geometry

/**
 * Face mesh settings: how many threads the mesh model may use.
 */
class ModelInfo(val numThreads: Int)
