package tutorial

/** TapTargetView's TapTargetSequence: a run of tutorial targets, reported to its listener. */
class TargetSequence {

    /** Told when the sequence ends and when a target changes or is reset. */
    interface Listener {
        fun reportVersion()

        /**
         * Each call passes the last target, with changed reported alongside it.
         */
        fun onTargetChanged(lastTarget: Target, changed: Boolean)

        fun onTargetReset(lastTarget: Target)
    }
}
