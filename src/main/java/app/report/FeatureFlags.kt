package app.report

/**
 * Switches of the launch prompt.
 */
object FeatureFlags {
    /**
     * How long the prompt may show after the start time; 0 is no limit.
     */
    fun getPromptDuration(): Long = 0L
}
